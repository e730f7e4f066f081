/*
 * Holds a lambda that starts the play view activity, using the given download list activity as the
 * context.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.content.Intent
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity

internal val openPlayView: (activity: com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineDownloadListActivity) -> Unit =
    {
        it.startActivity(Intent(it, Ugcp1PlayViewActivity::class.java))
    }
