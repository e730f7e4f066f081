/*
 * Deletes the given download ids on the IO dispatcher, then reloads all downloads and clears the
 * adapter's selected songs on success, or only shows a toast on failure, leaving the selection as
 * is.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import com.dream.common.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程删除下载记录，成功后刷新列表并清空选择
class DeleteDownloadsLambda(
    private val activity: Ugcp1MineDownloadListActivity,
    private val ids: kotlin.collections.List<kotlin.Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The Result is checked after withContext returns, so the reload and the clear run on the
        // caller's dispatcher, not on IO.
        withContext(Dispatchers.IO) { activity.deleteDownloads(ids) }
            .onSuccess {
                activity.databaseVmLazy.value.loadAllDownloads()
                activity.songAdapter.selectedSongs.clear()
            }.onFailure {
                AppUtils.toast("删除失败")
            }
    }
}
