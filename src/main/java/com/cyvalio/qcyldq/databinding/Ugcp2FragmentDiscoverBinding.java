/*
 * Gives typed access to the embedded tip, the cover image and the two lists of the
 * ugcp2_fragment_discover layout, whose root is a NestedScrollView. bind resolves the tip view and
 * hands it to Ugcp1ViewTipBinding.bind. It then looks up the cover and both lists, and builds the
 * holder only once all of them are found.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class Ugcp2FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Ugcp1ViewTipBinding tip;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final RecyclerView bottomList;

  public Ugcp2FragmentDiscoverBinding(@NonNull NestedScrollView rootView,
      @NonNull Ugcp1ViewTipBinding tip, @NonNull RoundedImageView cover,
      @NonNull RecyclerView topList, @NonNull RecyclerView bottomList) {
    this.rootView = rootView;
    this.tip = tip;
    this.cover = cover;
    this.topList = topList;
    this.bottomList = bottomList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp2FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent skips parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp2FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugcp2_fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp2FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tip;
      // findChildViewById searches below rootView without matching the root itself, so each ID
      // must belong to a descendant.
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }
      // The nested bind runs before the cover lookup, so a tip lacking tip_layout, tip_title or
      // tip_message throws with that inner ID even if cover is missing too.
      Ugcp1ViewTipBinding binding_tip = Ugcp1ViewTipBinding.bind(tip);

      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.top_list;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.bottom_list;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type throws ClassCastException
      // instead of the missing-view message.
      return new Ugcp2FragmentDiscoverBinding((NestedScrollView) rootView, binding_tip, cover,
          topList, bottomList);
    }
    // getResourceName yields the full package:type/entry name of whichever id the block stopped
    // on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
