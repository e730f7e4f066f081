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

/**
 * Only the root is stored. btCancel, btConfirm, tvContent and tvTitle are required, but callers
 * have to find them through getRoot() themselves.
 */
public final class DialogPrivacyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public DialogPrivacyBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    /**
     * Checks presence in the order btCancel, btConfirm, tvContent, tvTitle. The first absent one
     * is named in the exception, and the later ones are not checked.
     */
    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View view) {
        int i10 = R.id.btCancel;
        if (((Button) ViewBindings.findChildViewById(view, R.id.btCancel)) != null) {
            i10 = R.id.btConfirm;
            if (((Button) ViewBindings.findChildViewById(view, R.id.btConfirm)) != null) {
                i10 = R.id.tvContent;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvContent)) != null) {
                    i10 = R.id.tvTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)) != null) {
                        return new DialogPrivacyBinding((LinearLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        View inflate = layoutInflater.inflate(R.layout.dialog_privacy, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
