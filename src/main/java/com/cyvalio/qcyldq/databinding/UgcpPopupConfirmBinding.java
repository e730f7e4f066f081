/*
 * Binds the ugcp_popup_confirm layout and keeps only the root ConstraintLayout. bind requires four
 * text views, for cancel, submit, body and title, and stops at the first missing one with a
 * NullPointerException naming it. No field exposes the children, so anything beyond the root must
 * be found again through getRoot.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

public final class UgcpPopupConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public UgcpPopupConfirmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcpPopupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcpPopupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout params here; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ugcp_popup_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcpPopupConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // For instance, if confirm_cancel_text and confirm_submit_text exist but confirm_text does
    // not, id is R.id.confirm_text when control leaves this block.
    missingId: {
      id = R.id.confirm_cancel_text;
      TextView confirmCancelText = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancelText == null) {
        break missingId;
      }

      id = R.id.confirm_submit_text;
      TextView confirmSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (confirmSubmitText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.confirm_title_text;
      TextView confirmTitleText = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new UgcpPopupConfirmBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
