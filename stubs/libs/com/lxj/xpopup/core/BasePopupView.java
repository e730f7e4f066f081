/*
 * Stand-in for the XPopup library (com.lxj.xpopup): a popup that shows its layout over the
 * activity's content, on a dimmed background, until it is dismissed.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private View contentView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
    }

    /** The layout shown as the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content is inflated, before the popup is first shown. */
    protected void onCreate() {}

    /** Where the content sits on the screen. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    public View getPopupContentView() {
        return contentView;
    }

    public int getAnimationDuration() {
        return 300;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /** Adds the popup over the content of the activity its context belongs to. */
    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = new LayoutParams(contentView.getLayoutParams());
            params.gravity = getContentGravity();
            contentView.setClickable(true);
            addView(contentView, params);
            created = true;
            onCreate();
        }
        // The popup is added straight to the activity's content view with no show animation,
        // unlike XPopup, which animates the popup in.
        ViewGroup root = activity(getContext()).findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        return this;
    }

    /**
     * The popup is detached at once, unlike XPopup, which first animates it out and then calls its
     * onDismiss hook.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed))) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
