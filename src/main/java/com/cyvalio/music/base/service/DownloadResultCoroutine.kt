package com.cyvalio.music.base.service

import com.bumptech.glide.BD1J0MdJw_2
import com.cyvalio.qcyldq.base.bean.DownloadTask
import kotlinx.coroutines.CoroutineScope

// 保存下载结果的Lambda
class DownloadResultCoroutine(
    private val task: DownloadTask,
    private val service: UgcpWySongDownloadService
) {
    /** Stores the downloaded song's row; a failed insert is reported as a failed download. */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (InsertDownloadCoroutine(service, task)(scope) > 0) {
            BD1J0MdJw_2.FWa8yZeNzzcG0D("下载成功: ${task.necmSong.name}")
        } else {
            service.onDownloadFailed(task, "数据库插入失败")
        }
    }
}
