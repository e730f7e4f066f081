/*
 * Wraps the root LinearLayout of the ugcp3_item_effect_style_popup layout. bind requires
 * effect_style_cover and then title under the root, and throws with the first absent ID. It stores
 * only the root, so neither child is a field.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

public final class Ugcp3ItemEffectStylePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public Ugcp3ItemEffectStylePopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp3ItemEffectStylePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-built layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp3ItemEffectStylePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugcp3_item_effect_style_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp3ItemEffectStylePopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.effect_style_cover;
      // The cover is accepted as any ImageView; the lookup casts to that type, so another view
      // class under this ID throws ClassCastException.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new Ugcp3ItemEffectStylePopupBinding((LinearLayout) rootView);
    }
    // getResourceName turns the id the block stopped on into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
