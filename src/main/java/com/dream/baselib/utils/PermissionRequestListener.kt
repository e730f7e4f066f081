/*
 * Turns PermissionHelper's grant and deny callbacks into one Boolean result and drops the
 * permission lists.
 */
package com.dream.baselib.utils

import com.dream.common.AppLog
import com.cyvalio.qcyldq.model.feed.home.PermissionResultCallback

class PermissionRequestListener(private val callback: PermissionResultCallback) :
    PermissionHelper.PermissionCallbacks {
    override fun onGranted(
        permissions: MutableList<String>,
        allGranted: Boolean,
    ) {
        // A partial grant arrives with allGranted false, so the callback cannot tell it apart from
        // a denial.
        callback.invoke(allGranted)
    }

    override fun onDenied(
        permissions: ArrayList<String>,
        doNotAskAgain: Boolean,
    ) {
        // A denial is logged and reaches the callback as false.
        AppLog.logDebug(
            "PermissionUtils",
            "onDenied: $doNotAskAgain ",
        )
        // doNotAskAgain only reaches the log.
        callback.invoke(false)
    }
}
