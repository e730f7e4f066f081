/*
 * Gives typed, final references to the children of R.layout.ugcp1_fragment_home, whose root is a
 * NestedScrollView. inflate creates the tree, and bind resolves the eleven children by ID from top
 * to bottom, pairing each tip include with the list that follows it. It throws at the first child
 * that is absent. The three tips use the same binding class, each built over a different include
 * found by its own ID, so they are separate instances.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

/**
 * Binding for R.layout.ugcp1_fragment_home under a NestedScrollView root. The three tips are
 * nested bindings over included ugcp1_view_tip layouts.
 */
public final class Ugcp1FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivMineLike;

  @NonNull
  public final ImageView ivMineDownload;

  @NonNull
  public final ImageView ivLocalSong;

  @NonNull
  public final Ugcp1ViewTipBinding driveTip;

  @NonNull
  public final RecyclerView driveRecycler;

  @NonNull
  public final Ugcp1ViewTipBinding historyTip;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final Ugcp1ViewTipBinding recommendTip;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout adContainer;

  public Ugcp1FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivMineLike, @NonNull ImageView ivMineDownload,
      @NonNull ImageView ivLocalSong, @NonNull Ugcp1ViewTipBinding driveTip,
      @NonNull RecyclerView driveRecycler, @NonNull Ugcp1ViewTipBinding historyTip,
      @NonNull RecyclerView historyRecycler, @NonNull Ugcp1ViewTipBinding recommendTip,
      @NonNull RecyclerView recommendList, @NonNull TextView emptyView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.ivMineLike = ivMineLike;
    this.ivMineDownload = ivMineDownload;
    this.ivLocalSong = ivLocalSong;
    this.driveTip = driveTip;
    this.driveRecycler = driveRecycler;
    this.historyTip = historyTip;
    this.historyRecycler = historyRecycler;
    this.recommendTip = recommendTip;
    this.recommendList = recommendList;
    this.emptyView = emptyView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp1FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp1FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; attaching goes through addView.
    View root = inflater.inflate(R.layout.ugcp1_fragment_home, parent, false);
    // Requires a non-null parent whenever true, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp1FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its resource name.
    int id;
    // A break from any check skips the constructor and lands after the block, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.iv_mine_like;
      ImageView ivMineLike = ViewBindings.findChildViewById(rootView, id);
      if (ivMineLike == null) {
        break missingId;
      }

      id = R.id.iv_mine_download;
      ImageView ivMineDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivMineDownload == null) {
        break missingId;
      }

      id = R.id.iv_local_song;
      ImageView ivLocalSong = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalSong == null) {
        break missingId;
      }

      id = R.id.drive_tip;
      // Found as a plain View and then wrapped by Ugcp1ViewTipBinding.bind on the next step.
      View driveTip = ViewBindings.findChildViewById(rootView, id);
      if (driveTip == null) {
        break missingId;
      }
      Ugcp1ViewTipBinding binding_driveTip = Ugcp1ViewTipBinding.bind(driveTip);

      id = R.id.drive_recycler;
      RecyclerView driveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (driveRecycler == null) {
        break missingId;
      }

      id = R.id.history_tip;
      View historyTip = ViewBindings.findChildViewById(rootView, id);
      if (historyTip == null) {
        break missingId;
      }
      // The same binding class is built again over a different include, giving historyTip an
      // instance separate from driveTip.
      Ugcp1ViewTipBinding binding_historyTip = Ugcp1ViewTipBinding.bind(historyTip);

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.recommend_tip;
      View recommendTip = ViewBindings.findChildViewById(rootView, id);
      if (recommendTip == null) {
        break missingId;
      }
      Ugcp1ViewTipBinding binding_recommendTip = Ugcp1ViewTipBinding.bind(recommendTip);

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; a layout with another root type
      // throws ClassCastException here.
      return new Ugcp1FragmentHomeBinding((NestedScrollView) rootView, ivMineLike, ivMineDownload,
          ivLocalSong, binding_driveTip, driveRecycler, binding_historyTip, historyRecycler,
          binding_recommendTip, recommendList, emptyView, adContainer);
    }
    // Example: if history_tip is absent, ivMineLike through driveRecycler are found, the check on
    // history_tip breaks out, and the message names history_tip while the later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
