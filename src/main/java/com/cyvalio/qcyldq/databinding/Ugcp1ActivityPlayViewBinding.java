/*
 * Gives typed, final references to the eleven child views of R.layout.ugcp1_activity_play_view,
 * one of them a nested binding for the included header. inflate creates the tree, and bind
 * resolves the children by ID in the order of the constructor's parameters, stopping at the first
 * one that is absent. A constructed binding therefore holds no null field, and each field keeps
 * the same view instance for the binding's life. Field names do not always match IDs: elapsedText
 * and durationText come from tv_elapsed and tv_duration.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

/**
 * Binding for R.layout.ugcp1_activity_play_view. header is a nested binding over the included
 * view_header; progress binds the player_progress ID.
 */
public final class Ugcp1ActivityPlayViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlaylist;

  public Ugcp1ActivityPlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeaderBinding header, @NonNull ImageView ivCover,
      @NonNull TextView tvSongName, @NonNull TextView tvArtist, @NonNull SeekBar progress,
      @NonNull TextView elapsedText, @NonNull TextView durationText,
      @NonNull ImageView ivPlayMode, @NonNull ImageView ivPlay, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlaylist) {
    this.rootView = rootView;
    this.header = header;
    this.ivCover = ivCover;
    this.tvSongName = tvSongName;
    this.tvArtist = tvArtist;
    this.progress = progress;
    this.elapsedText = elapsedText;
    this.durationText = durationText;
    this.ivPlayMode = ivPlayMode;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.ivPlaylist = ivPlaylist;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp1ActivityPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and gets no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp1ActivityPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; attaching goes through addView.
    View root = inflater.inflate(R.layout.ugcp1_activity_play_view, parent, false);
    // Only valid with a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp1ActivityPlayViewBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its resource name.
    int id;
    // Breaking out leaves id on the ID that was not found; the one return inside is reached only
    // after all eleven lookups succeed.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is bound as a whole here, before the cover and the rest of this root's
      // children are searched.
      ViewHeaderBinding binding_header = ViewHeaderBinding.bind(header);

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.player_progress;
      // The SeekBar type comes from the assignment; a view with this ID but of another type raises
      // ClassCastException instead of breaking out.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_elapsed;
      TextView elapsedText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_playlist;
      ImageView ivPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylist == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new Ugcp1ActivityPlayViewBinding((ConstraintLayout) rootView, binding_header, ivCover,
          tvSongName, tvArtist, progress, elapsedText, durationText, ivPlayMode, ivPlay, ivNext,
          ivPlaylist);
    }
    // Example: with tv_artist and iv_next both missing, the checks run in order, so id is
    // R.id.tv_artist and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
