/*
 * Binds the activity_uninstall_retain layout to typed view references. inflate builds the tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up sixteen children by id in a fixed order and builds the binding only when every lookup
 * returns non-null; otherwise it throws a NullPointerException naming the first absent id. Two of
 * those lookups, ivHeader and llTitle, only gate success and are not kept. All fields are final
 * and set once in the constructor, so each binding is a fixed snapshot of one inflated tree.
 */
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
 * Holds fifteen view references: the root plus fourteen children found by bind.
 */
public final class ActivityUninstallRetainBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns this same instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btNext;

    /**
     * cb1 to cb4, rl1 to rl4 and tv1 to tv4 are looked up independently of each other; nothing in
     * this class links a checkbox to its numbered row or text.
     */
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
     * Stores its arguments as given and checks none of them; bind is the path that makes sure each
     * one is non-null and comes from the same tree.
     */
    public ActivityUninstallRetainBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button btNext, @NonNull CheckBox cb1, @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4, @NonNull ImageView ivIcon, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
        this.rootView = constraintLayout;
        this.btNext = btNext;
        this.cb1 = cb1;
        this.cb2 = cb2;
        this.cb3 = cb3;
        this.cb4 = cb4;
        this.ivIcon = ivIcon;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    @NonNull
    public static ActivityUninstallRetainBinding bind(@NonNull View view) {
        // id is set to the id of each lookup just before that lookup, so the exception names the
        // view that was actually missing.
        int id = R.id.btNext;
        // findChildViewById searches the descendants of view, not view itself, and returns null
        // when none carries the id; each null ends the nesting at that point.
        Button btNext = ViewBindings.findChildViewById(view, R.id.btNext);
        if (btNext != null) {
            id = R.id.cb1;
            CheckBox cb1 = ViewBindings.findChildViewById(view, R.id.cb1);
            if (cb1 != null) {
                id = R.id.cb2;
                CheckBox cb2 = ViewBindings.findChildViewById(view, R.id.cb2);
                if (cb2 != null) {
                    id = R.id.cb3;
                    CheckBox cb3 = ViewBindings.findChildViewById(view, R.id.cb3);
                    if (cb3 != null) {
                        id = R.id.cb4;
                        CheckBox cb4 = ViewBindings.findChildViewById(view, R.id.cb4);
                        if (cb4 != null) {
                            id = R.id.ivHeader;
                            // ivHeader must exist for bind to succeed, but the found view is
                            // dropped and no field refers to it.
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivHeader)) != null) {
                                id = R.id.ivIcon;
                                ImageView ivIcon = ViewBindings.findChildViewById(view, R.id.ivIcon);
                                if (ivIcon != null) {
                                    id = R.id.rl1;
                                    RelativeLayout rl1 = ViewBindings.findChildViewById(view, R.id.rl1);
                                    if (rl1 != null) {
                                        id = R.id.rl2;
                                        RelativeLayout rl2 = ViewBindings.findChildViewById(view, R.id.rl2);
                                        if (rl2 != null) {
                                            id = R.id.rl3;
                                            RelativeLayout rl3 = ViewBindings.findChildViewById(view, R.id.rl3);
                                            if (rl3 != null) {
                                                id = R.id.rl4;
                                                RelativeLayout rl4 = ViewBindings.findChildViewById(view, R.id.rl4);
                                                if (rl4 != null) {
                                                    id = R.id.llTitle;
                                                    // llTitle, like ivHeader, is required but not
                                                    // stored.
                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llTitle)) != null) {
                                                        id = R.id.tv1;
                                                        TextView tv1 = ViewBindings.findChildViewById(view, R.id.tv1);
                                                        if (tv1 != null) {
                                                            id = R.id.tv2;
                                                            TextView tv2 = ViewBindings.findChildViewById(view, R.id.tv2);
                                                            if (tv2 != null) {
                                                                id = R.id.tv3;
                                                                TextView tv3 = ViewBindings.findChildViewById(view, R.id.tv3);
                                                                if (tv3 != null) {
                                                                    id = R.id.tv4;
                                                                    TextView tv4 = ViewBindings.findChildViewById(view, R.id.tv4);
                                                                    if (tv4 != null) {
                                                                        // The root is cast to ConstraintLayout only after
                                                                        // all sixteen lookups succeed, so a root of another
                                                                        // type fails here with ClassCastException instead of
                                                                        // the missing-view message.
                                                                        return new ActivityUninstallRetainBinding((ConstraintLayout) view, btNext, cb1, cb2, cb3, cb4, ivIcon, rl1, rl2, rl3, rl4, tv1, tv2, tv3, tv4);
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
        // Reached on the first null lookup; lookups after it are never tried. Example: with cb1
        // and cb2 present and cb3 absent, id was last set to R.id.cb3, so the message carries the
        // full resource name of cb3 even if cb4 is also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityUninstallRetainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
        // against and the view stays detached.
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
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }
}
