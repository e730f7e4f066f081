/*
 * Pauses, then runs the fragment's open-play-view block on the main dispatcher and suspends until
 * it finishes.
 */
package com.cyvalio.app.model.feed.discover

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟后切到主线程执行的协程
 */
internal suspend fun CoroutineScope.delayedOpenPlayView(fragment: Ugcp2DiscoverFragment) {
    // Cancelling the calling scope during this pause skips the open.
    delay(200)
    // openPlayViewBlock always runs on the main thread.
    withContext(Dispatchers.Main, fragment.openPlayViewBlock())
}
