/*
 * Binds the ugcp5_activity_younger_open_confirm layout to a root, a PinView, the header as a
 * nested ViewHeaderBinding, and the title text. Both inflate overloads create the view tree and
 * pass it to bind. bind resolves eight required ids in order, including a lock image, and wraps
 * the header as soon as it is found. It throws naming the first id it cannot find, so a caller
 * gets either a full binding or an exception.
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

public final class Ugcp5ActivityYoungerOpenConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinView pinView;

  /**
   * Set from ViewHeaderBinding.bind on the view found at view_header; it is final like the other
   * fields.
   */
  @NonNull
  public final ViewHeaderBinding viewHeader;

  @NonNull
  public final TextView viewTitle;

  /**
   * Stores the given references directly; use bind to get the checks.
   */
  public Ugcp5ActivityYoungerOpenConfirmBinding(@NonNull ConstraintLayout rootView,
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
  public static Ugcp5ActivityYoungerOpenConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. With false, the
   * root is returned unattached and parent only shapes its layout parameters.
   */
  @NonNull
  public static Ugcp5ActivityYoungerOpenConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugcp5_activity_younger_open_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp5ActivityYoungerOpenConfirmBinding bind(@NonNull View rootView) {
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
      // The header is bound before view_lock and the later ids are checked, so an exception from
      // ViewHeaderBinding.bind surfaces first.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      // This layout alone among these bindings also requires view_lock, which sits between the
      // header and vipNumFour in the check order.
      id = R.id.view_lock;
      ImageView viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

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

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new Ugcp5ActivityYoungerOpenConfirmBinding((ConstraintLayout) rootView, pinView,
          binding_viewHeader, viewTitle);
    }
    // For example, if view_lock is missing, id is R.id.view_lock and the message ends with a
    // resource name such as ...:id/view_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
