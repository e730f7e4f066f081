/*
 * Finishes one download. The task goes to DownloadResultCoroutine in a separate coroutine on the
 * service scope, then the downloading flag is cleared and the next download is started.
 */
package com.cyvalio.music.base.service

import com.dream.baselib.network.upload.DownloadResult
import com.cyvalio.qcyldq.base.bean.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 处理下载结果的Lambda
class HandleDownloadResultCoroutine(
    private val service: UgcpWySongDownloadService,
    private val task: DownloadTask,
    private val result: DownloadResult
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Result handling runs in its own coroutine on the service scope, and this method does not
        // wait for it to finish.
        service.scope.launch {
            DownloadResultCoroutine(task, service).invoke(this)

        }

        // Because the launch above is not awaited, the next download may start before the previous
        // task's row has been stored.
        service.isDownloading = false
        service.startNextDownload()
    }


}
