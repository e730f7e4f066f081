/*
 * Lets the drive playlist screen open the play view a moment after being called, from whatever
 * coroutine calls it.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.content.Intent
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟 200ms 后切换到主线程继续执行.
 */
internal suspend fun Ugcp1DrivePlaylistActivity.delayedOpenPlayView() {
    // The 200 ms pause runs on the caller's dispatcher. Only the activity launch is moved to Main.
    delay(200)
    // If the coroutine is cancelled during the delay, this point is never reached and no activity
    // starts.
    withContext(Dispatchers.Main) {
        startActivity(Intent(this@delayedOpenPlayView, Ugcp1PlayViewActivity::class.java))
    }
}
