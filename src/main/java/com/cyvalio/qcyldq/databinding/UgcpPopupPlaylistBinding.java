/*
 * Binds the ugcp_popup_playlist layout and keeps just its root ConstraintLayout. bind walks nine
 * required children in a fixed order and throws on the first one missing, naming its id. The nine
 * are four image views, two LinearLayouts, a RecyclerView, a RelativeLayout and a count text. None
 * of these children gets a field, so the binding guarantees they are present, but callers who need
 * them must look them up again through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

public final class UgcpPopupPlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public UgcpPopupPlaylistBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcpPopupPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcpPopupPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the layout params; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ugcp_popup_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcpPopupPlaylistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Checks run in the order written, so a layout missing both audio_loop_img and
    // ugcp_playlist_count reports only audio_loop_img.
    missingId: {
      id = R.id.audio_collect_img;
      ImageView audioCollectImg = ViewBindings.findChildViewById(rootView, id);
      if (audioCollectImg == null) {
        break missingId;
      }

      id = R.id.audio_download_img;
      ImageView audioDownloadImg = ViewBindings.findChildViewById(rootView, id);
      if (audioDownloadImg == null) {
        break missingId;
      }

      id = R.id.audio_loop_img;
      ImageView audioLoopImg = ViewBindings.findChildViewById(rootView, id);
      if (audioLoopImg == null) {
        break missingId;
      }

      id = R.id.audio_shopping_img;
      ImageView audioShoppingImg = ViewBindings.findChildViewById(rootView, id);
      if (audioShoppingImg == null) {
        break missingId;
      }

      // layout_left is the id behind the local bottomPlayButtonLayoutLeft; the feed binding also
      // requires R.id.layout_left, so renaming that id affects both.
      id = R.id.layout_left;
      LinearLayout bottomPlayButtonLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayButtonLayoutLeft == null) {
        break missingId;
      }

      id = R.id.bottom_play_button_layout_right;
      LinearLayout bottomPlayButtonLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayButtonLayoutRight == null) {
        break missingId;
      }

      id = R.id.bottom_play_list_view;
      RecyclerView bottomPlayListView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayListView == null) {
        break missingId;
      }

      // The list and its container are looked up separately, each search starting at the root, so
      // bind does not check that the list sits inside the container.
      id = R.id.bottom_play_list_view_layout;
      RelativeLayout bottomPlayListViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayListViewLayout == null) {
        break missingId;
      }

      id = R.id.ugcp_playlist_count;
      TextView ugcpPlaylistCount = ViewBindings.findChildViewById(rootView, id);
      if (ugcpPlaylistCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new UgcpPopupPlaylistBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
