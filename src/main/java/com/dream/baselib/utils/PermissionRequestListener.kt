package com.dream.baselib.utils

import com.bumptech.glide.BD1J0MdJw_2
import com.cyvalio.qcyldq.model.feed.home.PermissionResultCallback

class PermissionRequestListener(private val callback: PermissionResultCallback) :
    PermissionHelper.PermissionCallbacks {
    override fun onGranted(
        p0: MutableList<String>,
        allGranted: Boolean,
    ) {
        // Only the all-granted flag is forwarded, so a partial grant reaches the callback as
        // false.
        callback.invoke(allGranted)
    }

    override fun onDenied(
        permissions: ArrayList<String>,
        doNotAskAgain: Boolean,
    ) {
        // A denial is logged and reaches the callback as false.
        BD1J0MdJw_2.sc1aXVoL26kf(
            "PermissionUtils",
            "onDenied: $doNotAskAgain ",
        )
        callback.invoke(false)
    }
}
