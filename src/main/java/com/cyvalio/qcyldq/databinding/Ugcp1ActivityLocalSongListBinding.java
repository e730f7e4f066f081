/*
 * Gives typed access to the views of the local song list screen. Either inflate overload creates
 * the layout and passes the new root to bind; bind can also be called directly with a root
 * inflated elsewhere. bind looks up the required children in a fixed order and then builds the
 * object. The header and the empty-list placeholder are wrapped in their own binding classes,
 * while the list and the bottom music control are kept as plain views. A missing required child
 * stops construction with a NullPointerException naming that child's resource.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;
import com.cyvalio.qcyldq.model.feed.home.widget.MusicBottomControlView;

public final class Ugcp1ActivityLocalSongListBinding implements ViewBinding {
  /**
   * The layout's root ConstraintLayout, which getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UgcpViewListBlankBinding listBlank;

  @NonNull
  public final MusicBottomControlView musicControl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewHeaderBinding vHead;

  /**
   * Stores the given views as they are; bind calls it only after every lookup has succeeded.
   */
  public Ugcp1ActivityLocalSongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UgcpViewListBlankBinding listBlank, @NonNull ViewHeaderBinding vHead,
      @NonNull RecyclerView recyclerView, @NonNull MusicBottomControlView musicControl) {
    this.rootView = rootView;
    this.listBlank = listBlank;
    this.musicControl = musicControl;
    this.recyclerView = recyclerView;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp1ActivityLocalSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp1ActivityLocalSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, not the
    // parent; bind then casts that root, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.ugcp1_activity_local_song_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp1ActivityLocalSongListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // bottom_edit has no field here, yet binding fails if it is absent.
      id = R.id.bottom_edit;
      ConstraintLayout bottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomEdit == null) {
        break missingId;
      }

      id = R.id.list_blank;
      View listBlank = ViewBindings.findChildViewById(rootView, id);
      if (listBlank == null) {
        break missingId;
      }
      UgcpViewListBlankBinding binding_listBlank = UgcpViewListBlankBinding.bind(listBlank);

      // ugcp_bottom_manage must also exist for binding to succeed.
      id = R.id.ugcp_bottom_manage;
      View ugcpBottomManage = ViewBindings.findChildViewById(rootView, id);
      if (ugcpBottomManage == null) {
        break missingId;
      }
      UgcpViewBottomManageBinding.bind(ugcpBottomManage);

      id = R.id.v_head;
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      ViewHeaderBinding binding_vHead = ViewHeaderBinding.bind(vHead);

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      // Because the cast runs before the recycler_view lookup, such a root reports that error even
      // if later children are missing too.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.music_control;
      MusicBottomControlView musicControl = ViewBindings.findChildViewById(rootView, id);
      if (musicControl == null) {
        break missingId;
      }

      return new Ugcp1ActivityLocalSongListBinding(rootLayout,
          binding_listBlank, binding_vHead, recyclerView, musicControl);
    }
    // A message reads like "Missing required view with ID: com.cyvalio.qcyldq:id/list_blank", giving
    // package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
