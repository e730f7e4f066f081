/*
 * Marks a download task as failed by writing a Failed state into the service's current-song value.
 */
package com.cyvalio.music.base.service

import com.cyvalio.qcyldq.base.bean.DownloadTask
import kotlinx.coroutines.CoroutineScope

// 更新下载失败状态的Lambda
class DownloadErrorStateCoroutine(
    private val service: UgcpWySongDownloadService,
    private val task: DownloadTask,
    private val error: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Replaces whatever state was there; nothing else is reset.
        service._currentSong.value = DownloadState.Failed(
            task.necmSong.wyId,
            error
        )
    }
}
