/*
 * Gives typed access to the tip container, title and message views of the ugcp1_view_tip layout.
 * Either inflate overload creates the tree and passes it to bind, which resolves each required
 * child beneath the root and casts the root to RelativeLayout. bind also works on views that are
 * already inflated, as the discover binding does for its embedded tip.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

public final class Ugcp1ViewTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final TextView tipMessage;

  public Ugcp1ViewTipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout tipLayout,
      @NonNull TextView tipTitle, @NonNull TextView tipMessage) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.tipTitle = tipTitle;
    this.tipMessage = tipMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp1ViewTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp1ViewTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets a given parent supply layout
    // params while attachment stays explicit; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ugcp1_view_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp1ViewTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves id on the failed lookup, so if tip_title and tip_message are both absent,
    // only tip_title is named.
    missingId: {
      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.tip_message;
      TextView tipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view message.
      return new Ugcp1ViewTipBinding((RelativeLayout) rootView, tipLayout, tipTitle, tipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
