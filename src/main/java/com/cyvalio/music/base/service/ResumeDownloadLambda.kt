/*
 * Launches an empty coroutine on the service scope, then clears the downloading flag and starts
 * the next download.
 */
package com.cyvalio.music.base.service

import com.cyvalio.qcyldq.base.bean.DownloadTask
import kotlinx.coroutines.launch

private fun ResumeDownloadLambda(
    self: UgcpWySongDownloadService,
    task: DownloadTask
) {
    self.scope.launch {

    }
    // 继续下载下一个
    self.isDownloading = false
    self.startNextDownload()
}
