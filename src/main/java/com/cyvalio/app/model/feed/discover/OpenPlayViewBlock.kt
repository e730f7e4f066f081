/*
 * Builds a suspend block that starts the player screen from the fragment's activity.
 * requireActivity is called only when the block runs, and it throws if the fragment is detached at
 * that moment.
 */
package com.cyvalio.app.model.feed.discover

import android.content.Context
import android.content.Intent
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import kotlinx.coroutines.CoroutineScope

fun Ugcp2DiscoverFragment.openPlayViewBlock(): suspend CoroutineScope.() -> Unit = {
    val context: Context = requireActivity()
    context.startActivity(
        Intent(
            context,
            Ugcp1PlayViewActivity::class.java
        )
    )
}
