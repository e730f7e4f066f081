/*
 * Checks that the uninstall_dialog layout holds ivDialog, rlTitle, tvMessage and tvDialogTitle,
 * but keeps only the root ConstraintLayout, so callers must find those children themselves.
 * inflate builds the tree, optionally adds it to a parent and calls bind. bind throws
 * NullPointerException naming the first child not found.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R;

public final class UninstallDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes only the root; building the binding this way skips the four child checks in bind.
     */
    public UninstallDialogBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static UninstallDialogBinding bind(@NonNull View view) {
        int id = R.id.ivDialog;
        // The checks run in the order ivDialog, rlTitle, tvMessage, tvDialogTitle, and the first
        // null stops the rest. Example: with rlTitle absent, id is R.id.rlTitle when the exception
        // is thrown, whatever the state of the later two.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivDialog)) != null) {
            id = R.id.rlTitle;
            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTitle)) != null) {
                id = R.id.tvMessage;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvMessage)) != null) {
                    id = R.id.tvDialogTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvDialogTitle)) != null) {
                        // The root is cast to ConstraintLayout only once all four children are
                        // present.
                        return new UninstallDialogBinding((ConstraintLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static UninstallDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and its layout_ attributes are not
        // applied.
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
    public static UninstallDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uninstall_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
