/*
 * Binds the common_title_view layout, a ConstraintLayout root holding a back ImageView and a title
 * TextView. inflate builds the tree, optionally adds it to a parent, then calls bind. bind
 * requires ivBack and then tvTitle, and builds the binding only when both are found; otherwise it
 * throws NullPointerException naming the id that failed.
 */
package com.dream.common.databinding;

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

import com.dream.common.R;

public final class CommonTitleViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the three views as given with no checks; use bind to get the missing-view checks.
     */
    public CommonTitleViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
        this.rootView = constraintLayout;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CommonTitleViewBinding bind(@NonNull View view) {
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBack != null) {
            id = R.id.tvTitle;
            // The cast sits after the ivBack check, so with ivBack absent the NullPointerException
            // is thrown before any ClassCastException from a wrong root type can occur.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (tvTitle != null) {
                return new CommonTitleViewBinding(constraintLayout, ivBack, tvTitle);
            }
        }
        // id holds ivBack or tvTitle, whichever lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CommonTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null. Attaching happens before bind, so a failed
     * bind still leaves the view in the parent.
     */
    @NonNull
    public static CommonTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
