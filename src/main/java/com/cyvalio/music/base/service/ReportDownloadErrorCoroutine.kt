/*
 * Handles a failed task in a fixed order: report the error to the service, clear the downloading
 * flag, then start the next download.
 */
package com.cyvalio.music.base.service

import com.cyvalio.qcyldq.base.bean.DownloadTask
import kotlinx.coroutines.CoroutineScope

// 报告下载失败的Lambda
class ReportDownloadErrorCoroutine(
    private val service: UgcpWySongDownloadService,
    private val task: DownloadTask,
    private val error: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        service.onDownloadFailed(task, error)
        service.isDownloading = false
        service.startNextDownload()
    }
}
