/*
 * Binds the ugcp5_popup_younger layout while exposing only its root ConstraintLayout. bind still
 * requires five children, one LinearLayout and four text views, and throws on the first one that
 * is absent. The layout must therefore keep all those ids even though no field reaches them.
 * Callers inflate the layout or pass an existing tree to bind, then use getRoot.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

public final class Ugcp5PopupYoungerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public Ugcp5PopupYoungerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp5PopupYoungerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp5PopupYoungerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ugcp5_popup_younger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp5PopupYoungerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookup order decides which id is reported: with both the cancel and the count texts
    // missing, only younger_popup_cancel_text appears in the message.
    missingId: {
      id = R.id.button_layout;
      LinearLayout popupButtonLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (popupButtonLayoutRight == null) {
        break missingId;
      }

      id = R.id.younger_popup_cancel_text;
      TextView youngerPopupCancelText = ViewBindings.findChildViewById(rootView, id);
      if (youngerPopupCancelText == null) {
        break missingId;
      }

      id = R.id.younger_popup_count_text;
      TextView youngerPopupCountText = ViewBindings.findChildViewById(rootView, id);
      if (youngerPopupCountText == null) {
        break missingId;
      }

      // content_text is the id behind the local named youngerPopupDeleteText.
      id = R.id.content_text;
      TextView youngerPopupDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (youngerPopupDeleteText == null) {
        break missingId;
      }

      id = R.id.younger_popup_title_text;
      TextView youngerPopupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (youngerPopupTitleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout, and
      // only after every child check has passed.
      return new Ugcp5PopupYoungerBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
