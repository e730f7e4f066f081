/*
 * Launches result handling for a task, then clears the downloading flag and starts the next
 * download.
 */
package com.cyvalio.music.base.service

import com.cyvalio.qcyldq.base.bean.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 处理下载任务并开始下一个下载的Lambda
class DownloadLaunchCoroutine(
    private val service: UgcpWySongDownloadService,
    private val task: DownloadTask
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // launch does not wait, so the next download may start before result handling finishes.
        service.scope.launch {
            DownloadResultCoroutine(task, service).invoke(this)

        }
        service.isDownloading = false
        service.startNextDownload()
    }
}
