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

/**
 * Only the root is kept. ivDialog, rlTitle, tvMessage and tvDialogTitle must be present, but no
 * field exposes them.
 */
public final class UninstallDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public UninstallDialogBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    /**
     * Checks run in the order ivDialog, rlTitle, tvMessage, tvDialogTitle. The first missing one
     * is named, and the later ones are skipped.
     */
    @NonNull
    public static UninstallDialogBinding bind(@NonNull View view) {
        int i10 = R.id.ivDialog;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivDialog)) != null) {
            i10 = R.id.rlTitle;
            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTitle)) != null) {
                i10 = R.id.tvMessage;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvMessage)) != null) {
                    i10 = R.id.tvDialogTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvDialogTitle)) != null) {
                        // The root is cast only after all four children are found. A root of
                        // another type then throws ClassCastException.
                        return new UninstallDialogBinding((ConstraintLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static UninstallDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * When z10 is true, viewGroup must be non-null. The view is added before bind, so a bind
     * failure leaves it attached.
     */
    @NonNull
    public static UninstallDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        View inflate = layoutInflater.inflate(R.layout.uninstall_dialog, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
