/*
 * Binds the music bottom-control layout. inflate builds the view tree from
 * ugcp_view_music_bottom_control and passes it to bind, which checks that the children ivNext,
 * ivSongPic, ivSongPlay and songTextSetup exist before wrapping the root. Only the root
 * ConstraintLayout is stored; the children are looked up just to confirm they are present.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UgcpViewMusicBottomControlBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public UgcpViewMusicBottomControlBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UgcpViewMusicBottomControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UgcpViewMusicBottomControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view afterwards only when attachToParent
        // is set. Passing parent still lets the inflater build layout params for the root, but
        // with attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.ugcp_view_music_bottom_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UgcpViewMusicBottomControlBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of the label leaves id on
        // the first missing view. For example, if ivNext and ivSongPic are found but ivSongPlay is
        // not, the exception names ivSongPlay.
        missingId: {
            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivSongPic;
            RoundedImageView ivSongPic = ViewBindings.findChildViewById(rootView, id);
            if (ivSongPic == null) {
                break missingId;
            }

            id = R.id.ivSongPlay;
            ImageView ivSongPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivSongPlay == null) {
                break missingId;
            }

            id = R.id.songTextSetup;
            TextView songTextSetup = ViewBindings.findChildViewById(rootView, id);
            if (songTextSetup == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new UgcpViewMusicBottomControlBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
