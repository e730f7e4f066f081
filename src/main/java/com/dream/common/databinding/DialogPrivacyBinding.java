/*
 * Checks that the dialog_privacy layout holds btCancel, btConfirm, tvContent and tvTitle, but
 * keeps only the root LinearLayout, so any code that needs those children must look them up
 * itself. inflate builds the tree, optionally adds it to a parent and calls bind. bind throws
 * NullPointerException naming the first child that is absent.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R;

public final class DialogPrivacyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Takes only the root; constructing directly skips the four child checks that bind makes.
     */
    public DialogPrivacyBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View view) {
        int id = R.id.btCancel;
        // Each lookup is only null-checked and then discarded; the cast still runs, so a view with
        // this id that is not a Button fails with ClassCastException.
        if (((Button) ViewBindings.findChildViewById(view, R.id.btCancel)) != null) {
            id = R.id.btConfirm;
            if (((Button) ViewBindings.findChildViewById(view, R.id.btConfirm)) != null) {
                id = R.id.tvContent;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvContent)) != null) {
                    id = R.id.tvTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)) != null) {
                        // The root is cast to LinearLayout only after all four children are found.
                        return new DialogPrivacyBinding((LinearLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and its layout_ attributes
        // unapplied.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null. The view is added before bind, so a bind
     * failure leaves it attached.
     */
    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
