/*
 * Binds the activity_web_common layout, whose ConstraintLayout root holds a TitleView and a
 * WebView. inflate builds the tree, optionally attaches it to a parent, then calls bind. bind
 * requires both children by id and throws NullPointerException naming the first absent one. The
 * root is exposed twice, as rootView and as titleRoot.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R;

import com.dream.common.widget.TitleView;

public final class ActivityWebCommonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind passes its single cast root for both.
     */
    @NonNull
    public final ConstraintLayout titleRoot;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final WebView webview;

    public ActivityWebCommonBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout titleRoot, @NonNull TitleView titleView, @NonNull WebView webView) {
        this.rootView = constraintLayout;
        this.titleRoot = titleRoot;
        this.titleView = titleView;
        this.webview = webView;
    }

    /**
     * titleView is checked before webview. id names whichever lookup failed first.
     */
    @NonNull
    public static ActivityWebCommonBinding bind(@NonNull View view) {
        int id = R.id.titleView;
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        TitleView titleView = ViewBindings.findChildViewById(view, R.id.titleView);
        if (titleView != null) {
            id = R.id.webview;
            WebView webView = ViewBindings.findChildViewById(view, R.id.webview);
            if (webView != null) {
                // constraintLayout is passed twice, filling both rootView and titleRoot.
                return new ActivityWebCommonBinding(constraintLayout, constraintLayout, titleView, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and the view is left
        // detached.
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
    public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
