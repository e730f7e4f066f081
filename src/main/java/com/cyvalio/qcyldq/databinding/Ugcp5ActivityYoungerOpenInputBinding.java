/*
 * Wraps the views of the ugcp5_activity_younger_open_input layout so callers reach them through
 * typed fields instead of repeated lookups. Callers either call inflate, which builds the tree and
 * hands its root to bind, or call bind directly on a tree already inflated. bind checks every
 * required child in a fixed order and builds the object only when all of them are present. The
 * instance keeps the root, the PinView, the bound header and the login text, and getRoot returns
 * that root as the view to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.cyvalio.qcyldq.R;

public final class Ugcp5ActivityYoungerOpenInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  @NonNull
  public final TextView youngerOpenInputLoginText;

  public Ugcp5ActivityYoungerOpenInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinView pinView, @NonNull ViewHeaderBinding viewHeader,
      @NonNull TextView youngerOpenInputLoginText) {
    this.rootView = rootView;
    this.pinView = pinView;
    this.viewHeader = viewHeader;
    this.youngerOpenInputLoginText = youngerOpenInputLoginText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp5ActivityYoungerOpenInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp5ActivityYoungerOpenInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by addView below, so one path serves both choices.
    View root = inflater.inflate(R.layout.ugcp5_activity_younger_open_input, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp5ActivityYoungerOpenInputBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // For example, if the PinView and header are found but younger_back_img is not, id still holds
    // R.id.younger_back_img at the break and the message ends with that id's full resource name.
    missingId: {
      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header is bound only after its presence check, and any exception from
      // ViewHeaderBinding.bind propagates out of this method.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      // younger_back_img, younger_button_layout_right, button_layout and desc_text must all exist
      // for bind to pass, even though no field keeps them.
      id = R.id.younger_back_img;
      ImageView youngerOpenInputBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (youngerOpenInputBottomImg == null) {
        break missingId;
      }

      id = R.id.younger_button_layout_right;
      LinearLayout youngerOpenInputCreateLayout = ViewBindings.findChildViewById(rootView, id);
      if (youngerOpenInputCreateLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout youngerOpenInputHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youngerOpenInputHomeLayout == null) {
        break missingId;
      }

      // The root itself is the layout kept as rootView; it must be a ConstraintLayout, or this
      // cast throws ClassCastException before the remaining checks run.
      ConstraintLayout youngerOpenInputLayout = (ConstraintLayout) rootView;

      id = R.id.younger_open_input_login_text;
      TextView youngerOpenInputLoginText = ViewBindings.findChildViewById(rootView, id);
      if (youngerOpenInputLoginText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView youngerOpenInputText = ViewBindings.findChildViewById(rootView, id);
      if (youngerOpenInputText == null) {
        break missingId;
      }

      return new Ugcp5ActivityYoungerOpenInputBinding(youngerOpenInputLayout, pinView,
          binding_viewHeader, youngerOpenInputLoginText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
