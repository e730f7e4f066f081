/*
 * Keeps the first-run flag in preferences rather than in memory. Every read and write goes through
 * PrefsUtils, and a missing key reads as true.
 */
package com.cyvalio.music.base.net

import com.dream.baselib.utils.PrefsUtils
import prefs.PrefKeys

object PlayConstants {
    object FirstRunFlags {
        /** True until the first recommend list has been shown, kept across starts. */
        var firstRun: Boolean
            get() = PrefsUtils.getBoolean(PrefKeys.FIRST_RUN, true)
            set(value) = PrefsUtils.put(value, PrefKeys.FIRST_RUN)
    }
}
