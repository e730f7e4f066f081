/*
 * Records a downloaded song in the database by building a DownloadBean from the task's song
 * fields.
 */
package com.cyvalio.music.base.service

import com.cyvalio.qcyldq.base.bean.DownloadTask
import com.cyvalio.qcyldq.base.databse.bean.DownloadBean
import kotlinx.coroutines.CoroutineScope

// 数据库插入操作的Lambda
class InsertDownloadCoroutine(
    private val service: UgcpWySongDownloadService,
    private val task: DownloadTask
) {
    /**
     * The invoke result is whatever insertDownload returns; the stored time is the wall-clock time
     * of this call, in milliseconds since the epoch.
     */
    suspend operator fun invoke(scope: CoroutineScope) = service.repository.downloadDao.insertDownload(
        DownloadBean(
            task.necmSong.wyId,
            task.necmSong.name,
            task.necmSong.author,
            task.necmSong.duration,
            task.necmSong.picUrl,
            System.currentTimeMillis(),
            task.necmSong.dreamUrl
        )
    )
}
