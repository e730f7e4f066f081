/*
 * Binds the ugcp5_fragment_younger_feed layout and exposes its root ConstraintLayout and a
 * RecyclerView. inflate builds the tree and delegates to bind. bind confirms three children exist
 * before building the object and otherwise throws, naming the first one that is missing. Callers
 * reach the list through feedListView and the whole tree through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

public final class Ugcp5FragmentYoungerFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the view whose id is younger_feed_list_view.
   */
  @NonNull
  public final RecyclerView feedListView;

  public Ugcp5FragmentYoungerFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView feedListView) {
    this.rootView = rootView;
    this.feedListView = feedListView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp5FragmentYoungerFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp5FragmentYoungerFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below; a true attachToParent needs a non-null parent, and
    // parent otherwise only shapes the layout params.
    View root = inflater.inflate(R.layout.ugcp5_fragment_younger_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp5FragmentYoungerFeedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // layout_left and younger_feed_title are checked for presence only; the binding keeps
      // neither, yet the absence of either still makes bind throw.
      id = R.id.layout_left;
      LinearLayout youngerFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (youngerFeedLayout == null) {
        break missingId;
      }

      id = R.id.younger_feed_list_view;
      RecyclerView youngerFeedListView = ViewBindings.findChildViewById(rootView, id);
      if (youngerFeedListView == null) {
        break missingId;
      }

      id = R.id.younger_feed_title;
      TextView youngerFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (youngerFeedTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this cast
      // after all three lookups have passed.
      return new Ugcp5FragmentYoungerFeedBinding((ConstraintLayout) rootView, youngerFeedListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
