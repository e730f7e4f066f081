/*
 * Waits 200 ms in the calling coroutine, then switches to the main dispatcher to start the play
 * view from the download list screen.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayedOpenPlay(activity: com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineDownloadListActivity) {
    delay(200)
    withContext(Dispatchers.Main) {
        openPlayView(activity)
    }
}
