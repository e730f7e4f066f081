/*
 * Gives typed access to the header, playlist list and bottom music control of the
 * ugcp2_activity_style_playlist layout. inflate creates the tree and passes it to bind. bind finds
 * each required child under the root, wraps the header view in its own binding, and builds the
 * holder with the root cast to ConstraintLayout. The content field and rootView end up as the same
 * object, since content is taken from the root rather than looked up.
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

public final class Ugcp2ActivityStylePlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView playlist;

  @NonNull
  public final MusicBottomControlView musicControl;

  public Ugcp2ActivityStylePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeaderBinding header, @NonNull ConstraintLayout content,
      @NonNull RecyclerView playlist, @NonNull MusicBottomControlView musicControl) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
    this.playlist = playlist;
    this.musicControl = musicControl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp2ActivityStylePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-built layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp2ActivityStylePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugcp2_activity_style_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp2ActivityStylePlaylistBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound only after its view is found, so a missing header reports the header
      // ID; anything ViewHeaderBinding.bind throws propagates before the remaining lookups run.
      ViewHeaderBinding binding_header = ViewHeaderBinding.bind(header);

      ConstraintLayout content = (ConstraintLayout) rootView;

      // The playlist field is filled from the recycler_view ID, so the field name and the layout
      // ID differ; a missing list is reported as recycler_view.
      id = R.id.recycler_view;
      RecyclerView playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.music_control;
      MusicBottomControlView musicControl = ViewBindings.findChildViewById(rootView, id);
      if (musicControl == null) {
        break missingId;
      }

      return new Ugcp2ActivityStylePlaylistBinding((ConstraintLayout) rootView, binding_header,
          content, playlist, musicControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
