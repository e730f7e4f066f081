/*
 * Declares a private suspending helper that runs an empty block on the main dispatcher for a task.
 */
package com.cyvalio.music.base.service

import com.cyvalio.qcyldq.base.bean.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun TaskDownloadLambda(
    self: UgcpWySongDownloadService,
    task: DownloadTask
) = withContext(Dispatchers.Main) {
}
