/*
 * Lets the history list open its play view after a short pause, through the screen's own
 * openPlayView.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun Ugcp1MineHistoryListActivity.delayedOpenPlayView() {
    // Waits 200 ms first; only openPlayView is switched to the main thread.
    delay(200)
    // 切换到主线程
    withContext(Dispatchers.Main) {
        openPlayView()
    }
}
