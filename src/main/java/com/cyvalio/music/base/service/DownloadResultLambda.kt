/*
 * Declares a private suspending helper that takes the download service, a task and a nullable
 * result, and runs an empty block on the main dispatcher.
 */
package com.cyvalio.music.base.service

import com.dream.baselib.network.upload.DownloadResult
import com.cyvalio.qcyldq.base.bean.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DownloadResultLambda(
    self: UgcpWySongDownloadService,
    task: DownloadTask,
    result: DownloadResult?,
) = withContext(Dispatchers.Main) {
}
