/*
 * Wraps the service's per-task result handling as a suspend call, so a launched coroutine can run
 * it for one task.
 */
package com.cyvalio.music.base.service

import com.cyvalio.qcyldq.base.bean.DownloadTask
import kotlinx.coroutines.CoroutineScope

// 保存下载结果的Lambda
class DownloadResultCoroutine(
    private val task: DownloadTask,
    private val service: UgcpWySongDownloadService
) {
    /** Stores the downloaded song's row, as the service does after each download. */
    suspend operator fun invoke(scope: CoroutineScope) {
        service.handleDownloadResult(task)
    }
}
