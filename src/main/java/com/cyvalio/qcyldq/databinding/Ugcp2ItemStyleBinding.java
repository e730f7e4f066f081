/*
 * Wraps the root LinearLayout of the ugcp2_item_style layout. bind requires style_cover and title
 * to exist under the root and throws naming the first one absent. The holder keeps only the root,
 * so those children are not exposed as fields.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;
import com.cyvalio.qcyldq.model.feed.discover.widget.Ugcp2SquareRoundedImageView;

public final class Ugcp2ItemStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public Ugcp2ItemStyleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp2ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp2ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attachment happens through addView.
    View root = inflater.inflate(R.layout.ugcp2_item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp2ItemStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.style_cover;
      // The cover lookup expects a Ugcp2SquareRoundedImageView; a view of another type under this
      // ID fails with ClassCastException at this assignment.
      Ugcp2SquareRoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast needs a LinearLayout.
      return new Ugcp2ItemStyleBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
