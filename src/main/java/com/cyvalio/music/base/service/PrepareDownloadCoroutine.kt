/*
 * Runs a task's file download; any thrown Exception is reported as a failure before the next
 * download starts.
 */
package com.cyvalio.music.base.service

import com.cyvalio.qcyldq.base.bean.DownloadTask
import kotlinx.coroutines.CoroutineScope

// 准备下载的Lambda
class PrepareDownloadCoroutine(
    private val service: UgcpWySongDownloadService,
    private val task: DownloadTask
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            service.downloadFiles(task)
        } catch (e: Exception) {
            // A null exception message appears as "null" in this text.
            service.onDownloadFailed(task, "准备下载失败: ${e.message}")
            service.startNextDownload()
        }
    }
}
