/*
 * Stand-in for the XPopup library (com.lxj.xpopup): the options of one popup.
 */
package com.lxj.xpopup.core;

public final class PopupInfo {
    /** A tap outside the content dismisses the popup. */
    public Boolean isDismissOnTouchOutside = true;
    /** The back key dismisses the popup. */
    public Boolean isDismissOnBackPressed = true;
}
