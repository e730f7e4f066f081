/*
 * Gives typed access to the views of the local song playback screen: a header, a cover image, a
 * seek bar and two duration labels. The inflate overloads create the layout and delegate to bind.
 * bind looks up each required child in a fixed order, wraps the header in its own binding and
 * builds the object through the constructor. The cover container, the top container and the
 * seek-bar container must exist for bind to succeed, but they are not exposed as fields. When a
 * child is missing, bind throws a NullPointerException carrying that child's resource name.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

public final class Ugcp1ActivityLocalSongPlayViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final SeekBar playerSeek;

  @NonNull
  public final TextView tvBottomDuration;

  @NonNull
  public final TextView tvTopDuration;

  @NonNull
  public final ViewHeaderBinding vHead;

  /**
   * Parameters come in a different order from the fields; each one is stored unchanged.
   */
  public Ugcp1ActivityLocalSongPlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeaderBinding vHead, @NonNull ImageView ivCover, @NonNull SeekBar playerSeek,
      @NonNull TextView tvBottomDuration, @NonNull TextView tvTopDuration) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerSeek = playerSeek;
    this.tvBottomDuration = tvBottomDuration;
    this.tvTopDuration = tvTopDuration;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp1ActivityLocalSongPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp1ActivityLocalSongPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent, so bind receives the layout root it
    // expects; adding the root to parent, when requested, happens next.
    View root = inflater.inflate(R.layout.ugcp1_activity_local_song_play_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp1ActivityLocalSongPlayViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The two container lookups below only check presence: their views are not kept, but a
      // missing one still aborts binding.
      id = R.id.contianer_cover;
      ConstraintLayout contianerCover = ViewBindings.findChildViewById(rootView, id);
      if (contianerCover == null) {
        break missingId;
      }

      id = R.id.container_top;
      ConstraintLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.v_head;
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      ViewHeaderBinding binding_vHead = ViewHeaderBinding.bind(vHead);

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.player_seek;
      SeekBar playerSeek = ViewBindings.findChildViewById(rootView, id);
      if (playerSeek == null) {
        break missingId;
      }

      // Lookup order decides the message: if player_seek and player_seek_container are both
      // missing, the error names player_seek because it is checked first.
      id = R.id.player_seek_container;
      LinearLayout playerSeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekContainer == null) {
        break missingId;
      }

      id = R.id.tv_bottom_duration;
      TextView tvBottomDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDuration == null) {
        break missingId;
      }

      id = R.id.tv_top_duration;
      TextView tvTopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDuration == null) {
        break missingId;
      }

      // Reached only once all eight lookups have found a view; any earlier failure jumps past this
      // return to the error below.
      return new Ugcp1ActivityLocalSongPlayViewBinding(rootLayout, binding_vHead, ivCover,
          playerSeek, tvBottomDuration, tvTopDuration);
    }
    // The name has the form package:type/entry, for example "com.cyvalio.qcyldq:id/tv_top_duration".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
