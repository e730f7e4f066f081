/*
 * Bottom popup from XPopup with three actions. The left button dismisses it, and the right button
 * runs rightButtonAction if one is set. The cancel text turns the show flag off and then
 * dismisses.
 */
package com.cyvalio.qcyldq.model.younger

import android.content.Context
import android.widget.TextView

import com.cyvalio.qcyldq.R
import com.dream.baselib.utils.PrefsUtils
import com.lxj.xpopup.core.BottomPopupView
import prefs.PrefKeys

class Ugcp5YoungerPopup(context: Context) : BottomPopupView(context) {
    /**
     * Null by default. The right button never dismisses the popup, so the caller's action must do
     * that if the popup should close.
     */
    var rightButtonAction: (() -> Unit)? = null


    override fun onCreate() {
        findViewById<TextView>(R.id.leftButton).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.rightButton).setOnClickListener { rightButtonAction?.invoke()  }
        // "不再提醒": the popup is not shown at later starts.
        findViewById<TextView>(R.id.younger_popup_cancel_text).setOnClickListener {
            PrefsUtils.put(false, PrefKeys.KEY_SHOW_YOUNGER_POPUP)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.ugcp5_popup_younger
    }
}
