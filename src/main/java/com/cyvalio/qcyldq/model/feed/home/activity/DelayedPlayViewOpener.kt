/*
 * Launches the play view from the liked-songs screen it holds, when a coroutine calls its
 * suspending open.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.content.Intent
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedPlayViewOpener(private val activity: Ugcp1MineLikeListActivity) {

    suspend fun open() {
        // delay suspends without blocking the thread. If the coroutine is cancelled during the
        // wait, the play view never opens.
        delay(200L)

        // After a 200 ms wait, the play view opens on the main dispatcher.
        withContext(Dispatchers.Main) {
            activity.startActivity(Intent(activity, Ugcp1PlayViewActivity::class.java))
        }
    }

}
