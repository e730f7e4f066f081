/*
 * Binds the ugcp_view_bottom_manage layout, whose root is a RelativeLayout. bind looks up a close
 * icon, two LinearLayouts and two text views in order. It throws naming the first one that is
 * absent, and otherwise stores all five alongside the root. Unlike the popup bindings, each child
 * it checks is exposed as a field, so callers reach every checked view directly.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

public final class UgcpViewBottomManageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomPlayCloseIcon;

  @NonNull
  public final LinearLayout bottomPlayMedia;

  @NonNull
  public final LinearLayout bottomPlaySelectAll;

  @NonNull
  public final TextView bottomPlaySelectAllSelected;

  /**
   * Filled from the view with id desc_text, an id that other bindings also require.
   */
  @NonNull
  public final TextView bottomPlaySelectAllText;

  public UgcpViewBottomManageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomPlayCloseIcon, @NonNull LinearLayout bottomPlayMedia,
      @NonNull LinearLayout bottomPlaySelectAll,
      @NonNull TextView bottomPlaySelectAllSelected, @NonNull TextView bottomPlaySelectAllText) {
    this.rootView = rootView;
    this.bottomPlayCloseIcon = bottomPlayCloseIcon;
    this.bottomPlayMedia = bottomPlayMedia;
    this.bottomPlaySelectAll = bottomPlaySelectAll;
    this.bottomPlaySelectAllSelected = bottomPlaySelectAllSelected;
    this.bottomPlaySelectAllText = bottomPlaySelectAllText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcpViewBottomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcpViewBottomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attachment happens through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ugcp_view_bottom_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcpViewBottomManageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If bottom_play_select_all_selected is the first absent view, id holds that value at the
    // break and the message names it; the later ids are never looked up.
    missingId: {
      id = R.id.bottom_play_close_icon;
      ImageView bottomPlayCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayCloseIcon == null) {
        break missingId;
      }

      id = R.id.bottom_play_media;
      LinearLayout bottomPlayMedia = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayMedia == null) {
        break missingId;
      }

      id = R.id.bottom_play_select_all;
      LinearLayout bottomPlaySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaySelectAll == null) {
        break missingId;
      }

      id = R.id.bottom_play_select_all_selected;
      TextView bottomPlaySelectAllSelected = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaySelectAllSelected == null) {
        break missingId;
      }

      // desc_text is also required by the open-input and younger-view bindings, so renaming it
      // affects every binding that looks it up.
      id = R.id.desc_text;
      TextView bottomPlaySelectAllText = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaySelectAllText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new UgcpViewBottomManageBinding((RelativeLayout) rootView, bottomPlayCloseIcon,
          bottomPlayMedia, bottomPlaySelectAll, bottomPlaySelectAllSelected, bottomPlaySelectAllText
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
