/*
 * Supplies typed references to the views of the history list screen, built from the
 * ugcp1_activity_mine_history_list layout. The inflate overloads produce that layout and call
 * bind, which is also the entry point for a root inflated elsewhere. bind finds six required
 * children in a fixed order, wraps the header, the empty-list placeholder and the bottom manage
 * bar in their own bindings, casts the root, and then passes everything to the constructor. If any
 * child is absent, bind stops at the first one and throws a NullPointerException with its resource
 * name.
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

public final class Ugcp1ActivityMineHistoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UgcpViewBottomManageBinding bottomManage;

  @NonNull
  public final UgcpViewListBlankBinding listBlank;

  @NonNull
  public final MusicBottomControlView musicControl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewHeaderBinding vHead;

  /**
   * Stores the views passed in; bind is what guarantees that they were all found.
   */
  public Ugcp1ActivityMineHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UgcpViewListBlankBinding listBlank,
      @NonNull UgcpViewBottomManageBinding bottomManage, @NonNull ViewHeaderBinding vHead,
      @NonNull RecyclerView recyclerView, @NonNull MusicBottomControlView musicControl) {
    this.rootView = rootView;
    this.bottomManage = bottomManage;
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
  public static Ugcp1ActivityMineHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp1ActivityMineHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when a parent is given,
    // which keeps the cast in bind valid; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.ugcp1_activity_mine_history_list, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp1ActivityMineHistoryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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
      // The placeholder binding is created right after its view is found, before the remaining
      // lookups run.
      UgcpViewListBlankBinding binding_listBlank = UgcpViewListBlankBinding.bind(listBlank);

      id = R.id.ugcp_bottom_manage;
      View ugcpBottomManage = ViewBindings.findChildViewById(rootView, id);
      if (ugcpBottomManage == null) {
        break missingId;
      }
      UgcpViewBottomManageBinding binding_ugcpBottomManage = UgcpViewBottomManageBinding.bind(ugcpBottomManage);

      id = R.id.v_head;
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      ViewHeaderBinding binding_vHead = ViewHeaderBinding.bind(vHead);

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // music_control is checked last, so it is named in the error only when all five earlier
      // children are present.
      id = R.id.music_control;
      MusicBottomControlView musicControl = ViewBindings.findChildViewById(rootView, id);
      if (musicControl == null) {
        break missingId;
      }

      return new Ugcp1ActivityMineHistoryListBinding(rootLayout, binding_listBlank,
          binding_ugcpBottomManage, binding_vHead, recyclerView, musicControl);
    }
    // Example message: "Missing required view with ID: com.cyvalio.qcyldq:id/v_head".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
