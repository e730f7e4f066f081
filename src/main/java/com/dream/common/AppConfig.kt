/*
 * Tells whether the running build is debuggable, reading the application's flags on every access.
 */
package com.dream.common

import android.content.pm.ApplicationInfo
import com.dream.baselib.utils.AppHolder

object AppConfig {
    /** True in a debuggable build. */
    val isDebug: Boolean
        get() = AppHolder.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
