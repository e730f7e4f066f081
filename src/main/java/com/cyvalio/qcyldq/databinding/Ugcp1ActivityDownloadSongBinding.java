/*
 * Gives typed, final references to the children of one inflated layout. inflate builds the tree
 * from R.layout.ugcp1_activity_download_song and passes it straight to bind. bind looks up each
 * required child under the root by ID in a fixed order. It returns a binding only when every
 * lookup succeeds and otherwise throws, so no instance ever holds a null view.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

/**
 * Binding for R.layout.ugcp1_activity_download_song. header is a nested binding over the
 * included view_header.
 */
public final class Ugcp1ActivityDownloadSongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ProgressBar loadingView;

  public Ugcp1ActivityDownloadSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeaderBinding header, @NonNull RecyclerView recyclerView,
      @NonNull TextView actionButton, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp1ActivityDownloadSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and is built without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp1ActivityDownloadSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; attaching goes through addView.
    View root = inflater.inflate(R.layout.ugcp1_activity_download_song, parent, false);
    // attachToParent may only be true when parent is non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp1ActivityDownloadSongBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just searched for, and
    // the code after the block builds the message from it.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewHeaderBinding binding_header = ViewHeaderBinding.bind(header);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new Ugcp1ActivityDownloadSongBinding((ConstraintLayout) rootView, binding_header,
          recyclerView, actionButton, loadingView);
    }
    // Example: if only action_button is absent, header and recycler_view pass, id holds
    // R.id.action_button, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
