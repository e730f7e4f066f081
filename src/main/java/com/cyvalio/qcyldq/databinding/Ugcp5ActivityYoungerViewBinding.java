/*
 * Binds the ugcp5_activity_younger_view layout. inflate creates the tree and passes its root to
 * bind, which looks up each required child in a fixed order and fails on the first one that is
 * absent. On success the object holds the root ConstraintLayout, the bound header, two button
 * layouts and four text views, which callers use directly. Field names do not always match layout
 * ids, so bind is the only place that shows which id each field reads from.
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

import com.cyvalio.qcyldq.R;

public final class Ugcp5ActivityYoungerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  @NonNull
  public final LinearLayout youngerButtonLayoutLeft;

  @NonNull
  public final LinearLayout youngerButtonLayoutRight;

  @NonNull
  public final TextView younger2;

  @NonNull
  public final TextView youngerProvider;

  /**
   * Holds the view with id content_text, not an id matching this field's name.
   */
  @NonNull
  public final TextView youngerRealName;

  /**
   * Holds the view with id desc_text.
   */
  @NonNull
  public final TextView youngerTemplate;

  public Ugcp5ActivityYoungerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeaderBinding viewHeader, @NonNull LinearLayout youngerButtonLayoutLeft,
      @NonNull LinearLayout youngerButtonLayoutRight, @NonNull TextView younger2,
      @NonNull TextView youngerProvider, @NonNull TextView youngerRealName,
      @NonNull TextView youngerTemplate) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
    this.youngerButtonLayoutLeft = youngerButtonLayoutLeft;
    this.youngerButtonLayoutRight = youngerButtonLayoutRight;
    this.younger2 = younger2;
    this.youngerProvider = youngerProvider;
    this.youngerRealName = youngerRealName;
    this.youngerTemplate = youngerTemplate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp5ActivityYoungerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_* attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp5ActivityYoungerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the explicit addView below, while parent still supplies
    // the layout params; a true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.ugcp5_activity_younger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp5ActivityYoungerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Trace: if every lookup up to younger_provider succeeds but content_text is missing, id holds
    // R.id.content_text at the break and the message names that id, not the field youngerRealName.
    missingId: {
      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // ViewHeaderBinding.bind runs on the header subtree as soon as the header is found, so a
      // header failure surfaces before the later checks.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      // younger_back_img and button_layout must exist for bind to pass, yet neither is stored in a
      // field.
      id = R.id.younger_back_img;
      ImageView youngerBackImg = ViewBindings.findChildViewById(rootView, id);
      if (youngerBackImg == null) {
        break missingId;
      }

      id = R.id.younger_button_layout_left;
      LinearLayout youngerButtonLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (youngerButtonLayoutLeft == null) {
        break missingId;
      }

      id = R.id.younger_button_layout_right;
      LinearLayout youngerButtonLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (youngerButtonLayoutRight == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout youngerDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (youngerDataLayout == null) {
        break missingId;
      }

      // The cast happens partway through the sequence, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout youngerViewLayout = (ConstraintLayout) rootView;

      id = R.id.younger_2;
      TextView younger2 = ViewBindings.findChildViewById(rootView, id);
      if (younger2 == null) {
        break missingId;
      }

      id = R.id.younger_provider;
      TextView youngerProvider = ViewBindings.findChildViewById(rootView, id);
      if (youngerProvider == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView youngerRealName = ViewBindings.findChildViewById(rootView, id);
      if (youngerRealName == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView youngerTemplate = ViewBindings.findChildViewById(rootView, id);
      if (youngerTemplate == null) {
        break missingId;
      }

      return new Ugcp5ActivityYoungerViewBinding(youngerViewLayout, binding_viewHeader,
          youngerButtonLayoutLeft, youngerButtonLayoutRight, younger2, youngerProvider,
          youngerRealName, youngerTemplate);
    }
    // Only reachable through a break, so id is always the last id assigned before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
