/*
 * Runs a deletion after the user confirms. caseId decides which screen the activity is cast to,
 * the ticked rows' wyIds are read at that moment, and the delete runs in that screen's
 * lifecycleScope, so it is cancelled with the screen.
 */
package com.cyvalio.qcyldq

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.dream.common.AppUtils
import com.cyvalio.qcyldq.model.feed.home.activity.DeleteDownloadsLambda
import com.cyvalio.qcyldq.model.feed.home.activity.DeletePlayHistoriesLambda
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineDownloadListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineHistoryListActivity
import kotlinx.coroutines.launch

/** A confirmed delete: 7 deletes the rows ticked now in the downloads, any other id those in the plays. */
class ConfirmedDeleteAction(private val activity: Activity, private val caseId: Int) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            7 -> {
                // An activity of another type throws ClassCastException here, and any caseId other
                // than 7 expects the history screen.
                val downloads = activity as Ugcp1MineDownloadListActivity
                val ids = downloads.songAdapter.items.filter { it.isEditSelect }.map { it.necmSong.wyId }
                downloads.lifecycleScope.launch(block = DeleteDownloadsLambda(downloads, ids))
            }
            else -> {
                val histories = activity as Ugcp1MineHistoryListActivity
                val ids = histories.songAdapter.items.filter { it.isEditSelect }.map { it.necmSong.wyId }
                histories.lifecycleScope.launch {
                    // On success getAllPlayHistories is called again and selectedSongs is cleared.
                    // An empty selection still runs the delete, with an empty id list.
                    DeletePlayHistoriesLambda(histories, ids)(this).onSuccess {
                        histories.databaseVmLazy.value.getAllPlayHistories()
                        histories.songAdapter.selectedSongs.clear()
                    }.onFailure {
                        AppUtils.toast("删除失败")
                    }
                }
            }
        }
    }
}
