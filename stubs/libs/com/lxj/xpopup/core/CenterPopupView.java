/*
 * Stand-in for the XPopup library (com.lxj.xpopup): a popup whose content sits at the center of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
