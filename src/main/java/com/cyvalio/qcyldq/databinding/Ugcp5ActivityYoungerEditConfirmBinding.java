/*
 * Binds the ugcp5_activity_younger_edit_confirm layout to typed fields: the root, a PinView, the
 * header wrapped in a ViewHeaderBinding, and the title text. Both inflate overloads and direct
 * callers reach bind, which looks up each required id in turn. It builds the header binding as
 * soon as that view is found and fails with an exception naming the first absent id.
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

import com.chaos.view.PinView;
import com.cyvalio.qcyldq.R;

public final class Ugcp5ActivityYoungerEditConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinView pinView;

  /**
   * A nested binding for the header; it is created inside bind and never reassigned.
   */
  @NonNull
  public final ViewHeaderBinding viewHeader;

  @NonNull
  public final TextView viewTitle;

  /**
   * Only assigns fields; the arguments are trusted to be non-null because bind checks them first.
   */
  public Ugcp5ActivityYoungerEditConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinView pinView, @NonNull ViewHeaderBinding viewHeader, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.pinView = pinView;
    this.viewHeader = viewHeader;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp5ActivityYoungerEditConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when asked. attachToParent
   * true with a null parent throws at addView, and a missing id makes bind throw after that add.
   */
  @NonNull
  public static Ugcp5ActivityYoungerEditConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugcp5_activity_younger_edit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp5ActivityYoungerEditConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // Creating the header binding here, mid-sequence, means a failure inside it is reported
      // before vipNumFour and the later ids are checked.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      // Each of these ids must be present or bind fails, whether or not the view ends up in a
      // field.
      id = R.id.vipNumFour;
      LinearLayout vipNumFour = ViewBindings.findChildViewById(rootView, id);
      if (vipNumFour == null) {
        break missingId;
      }

      id = R.id.vipNumOne;
      LinearLayout vipNumOne = ViewBindings.findChildViewById(rootView, id);
      if (vipNumOne == null) {
        break missingId;
      }

      id = R.id.vipWrong;
      TextView vipWrong = ViewBindings.findChildViewById(rootView, id);
      if (vipWrong == null) {
        break missingId;
      }

      id = R.id.view_title;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.wrong_pwd;
      TextView wrongPwd = ViewBindings.findChildViewById(rootView, id);
      if (wrongPwd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new Ugcp5ActivityYoungerEditConfirmBinding((ConstraintLayout) rootView, pinView,
          binding_viewHeader, viewTitle);
    }
    // For example, a layout without vipWrong leaves id as R.id.vipWrong, and the message ends with
    // a resource name such as ...:id/vipWrong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
