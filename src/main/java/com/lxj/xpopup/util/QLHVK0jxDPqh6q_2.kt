package com.lxj.xpopup.util

import android.view.View

object QLHVK0jxDPqh6q_2 {
    /** Shows [view], or hides it without keeping its space; a null view is left alone. */
    @JvmStatic
    fun FWa8yZeNzzcG0D(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
