/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the
 * members the app calls, written from its callers.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;

public final class XPopup {
    private XPopup() {}

    /** Holds the options a popup is shown with; the app hands {@link #popupInfo} to its popups. */
    public static final class Builder {
        public final PopupInfo popupInfo = new PopupInfo();

        /**
         * The context is ignored here, while XPopup's Builder keeps it for its popups.
         */
        public Builder(Context context) {}
    }
}
