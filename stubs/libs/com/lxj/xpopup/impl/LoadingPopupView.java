/*
 * Stand-in for the XPopup library (com.lxj.xpopup): the loading popup's parts that the app's
 * UiDispatchTask (case 19) switches between.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    /** True until the popup has been shown once. */
    public boolean isFirstShow = true;
    public ViewGroup centerPopupContainer;
    public View titleView;
    public View progressBar;
    public View loadingView;

    public LoadingPopupView(Context context) {
        super(context);
    }
}
