/*
 * Stand-in for the XPopup library (com.lxj.xpopup): a popup kind the app only checks for.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
