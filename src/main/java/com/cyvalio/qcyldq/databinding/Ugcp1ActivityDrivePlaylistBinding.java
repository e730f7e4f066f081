/*
 * Gives typed, final references to the children of the R.layout.ugcp1_activity_drive_playlist
 * tree, including a MusicBottomControlView from the app's own widgets. inflate creates the tree,
 * and bind resolves header, recycler_view, music_control and state_layout in that order, wrapping
 * the header include in its own binding. Any absent child makes bind throw instead of returning,
 * so every field of a constructed binding is non-null.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;
import com.cyvalio.qcyldq.model.feed.home.widget.MusicBottomControlView;

/**
 * Binding for R.layout.ugcp1_activity_drive_playlist. header is a nested binding over the
 * included view_header; stateLayout is the FrameLayout wrapping recyclerView.
 */
public final class Ugcp1ActivityDrivePlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MusicBottomControlView musicControl;

  @NonNull
  public final FrameLayout stateLayout;

  public Ugcp1ActivityDrivePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeaderBinding header, @NonNull RecyclerView recyclerView,
      @NonNull MusicBottomControlView musicControl, @NonNull FrameLayout stateLayout) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.musicControl = musicControl;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp1ActivityDrivePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root, built without a parent's layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp1ActivityDrivePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; attaching goes through addView.
    View root = inflater.inflate(R.layout.ugcp1_activity_drive_playlist, parent, false);
    // A true flag with a null parent reaches addView on null, so parent is required whenever
    // attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp1ActivityDrivePlaylistBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its resource name.
    int id;
    // Every null check leaves this block by break with id unchanged, so the statements after it
    // know which lookup failed.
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

      id = R.id.music_control;
      // The result is typed as the app's MusicBottomControlView; a view with this ID but of
      // another type fails the generic cast rather than yielding null.
      MusicBottomControlView musicControl = ViewBindings.findChildViewById(rootView, id);
      if (musicControl == null) {
        break missingId;
      }

      id = R.id.state_layout;
      FrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Example: if music_control is missing, the block exits before this line and the thrown
      // message names music_control, even when state_layout is missing too.
      return new Ugcp1ActivityDrivePlaylistBinding((ConstraintLayout) rootView, binding_header,
          recyclerView, musicControl, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
