package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R;

/**
 * Typed references to the views of the activity_uninstall_retain layout. Every field is assigned
 * once in the constructor and is never null once bind returns.
 */
public final class ActivityUninstallRetainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btNext;

    @NonNull
    public final CheckBox cb1;

    @NonNull
    public final CheckBox cb2;

    @NonNull
    public final CheckBox cb3;

    @NonNull
    public final CheckBox cb4;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final RelativeLayout rl4;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    /**
     * Takes the views in field order and checks nothing, so callers must pass views that are
     * already resolved, as bind does.
     */
    public ActivityUninstallRetainBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.btNext = button;
        this.cb1 = checkBox;
        this.cb2 = checkBox2;
        this.cb3 = checkBox3;
        this.cb4 = checkBox4;
        this.ivIcon = imageView;
        this.rl1 = relativeLayout;
        this.rl2 = relativeLayout2;
        this.rl3 = relativeLayout3;
        this.rl4 = relativeLayout4;
        this.tv1 = textView;
        this.tv2 = textView2;
        this.tv3 = textView3;
        this.tv4 = textView4;
    }

    /**
     * Looks up each required child in a fixed order and returns only when all of them are found.
     * The first missing id stops the chain, and the remaining lookups are skipped.
     */
    @NonNull
    public static ActivityUninstallRetainBinding bind(@NonNull View view) {
        // id is set to the id of each lookup just before that lookup, so the exception names the
        // view that was actually missing.
        int id = R.id.btNext;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btNext);
        if (button != null) {
            id = R.id.cb1;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb1);
            if (checkBox != null) {
                id = R.id.cb2;
                CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb2);
                if (checkBox2 != null) {
                    id = R.id.cb3;
                    CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb3);
                    if (checkBox3 != null) {
                        id = R.id.cb4;
                        CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb4);
                        if (checkBox4 != null) {
                            // ivHeader must exist even though no field keeps it. Removing it from
                            // the layout makes bind throw.
                            id = R.id.ivHeader;
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivHeader)) != null) {
                                id = R.id.ivIcon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
                                if (imageView != null) {
                                    id = R.id.rl1;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl1);
                                    if (relativeLayout != null) {
                                        id = R.id.rl2;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl2);
                                        if (relativeLayout2 != null) {
                                            id = R.id.rl3;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl3);
                                            if (relativeLayout3 != null) {
                                                id = R.id.rl4;
                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl4);
                                                if (relativeLayout4 != null) {
                                                    // llTitle is also required without being kept, just
                                                    // like ivHeader.
                                                    id = R.id.llTitle;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llTitle)) != null) {
                                                        id = R.id.tv1;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                                                        if (textView != null) {
                                                            id = R.id.tv2;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv2);
                                                            if (textView2 != null) {
                                                                id = R.id.tv3;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv3);
                                                                if (textView3 != null) {
                                                                    id = R.id.tv4;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv4);
                                                                    if (textView4 != null) {
                                                                        // The root is cast only after all children are
                                                                        // found. A root of another type throws
                                                                        // ClassCastException here rather than the
                                                                        // missing-view exception.
                                                                        return new ActivityUninstallRetainBinding((ConstraintLayout) view, button, checkBox, checkBox2, checkBox3, checkBox4, imageView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, textView, textView2, textView3, textView4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives "package:type/entry", so
        // a missing cb3 reads as "Missing required view with ID: <package>:id/cb3".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root's layout_* attributes from the layout file are not applied, and the
     * view is not attached anywhere.
     */
    @NonNull
    public static ActivityUninstallRetainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed so the root's layout params are built for it, but attachToRoot stays
     * false and attaching is done separately. When attachToParent is true, parent must be non-null or
     * addView throws NullPointerException.
     */
    @NonNull
    public static ActivityUninstallRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_uninstall_retain, parent, false);
        // The view is added before bind runs, so if bind throws, the inflated view is left in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
