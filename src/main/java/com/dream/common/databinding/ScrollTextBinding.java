/*
 * Binds the scroll_text layout, whose root is a ScrollView holding one TextView. inflate builds
 * the tree, optionally adds it to a parent and calls bind. bind requires the text view and throws
 * NullPointerException naming it when it is absent. The root appears twice, as rootView and as
 * scrollView.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R;

public final class ScrollTextBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    /**
     * The same object as rootView; bind passes its one cast root for both.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textView;

    public ScrollTextBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @NonNull
    public static ScrollTextBinding bind(@NonNull View view) {
        // Cast before the lookup, so a root that is not a ScrollView fails with ClassCastException
        // even if textView exists.
        ScrollView scrollView = (ScrollView) view;
        // Only one child is required, so id still holds R.id.textView when the throw is reached.
        int id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(view, R.id.textView);
        if (textView != null) {
            return new ScrollTextBinding(scrollView, scrollView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is returned detached, with the root's layout_ attributes unapplied.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null. Attaching happens before bind, so a failed
     * bind leaves the view in the parent.
     */
    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
