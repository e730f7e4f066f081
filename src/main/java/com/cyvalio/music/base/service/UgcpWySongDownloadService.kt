/*
 * Downloads songs one at a time from a queue and is handed to clients through a local binder.
 * addToQueue wraps each song in a task whose save path is named after the song, then calls
 * startNextDownload. startNextDownload takes the head task only when no download is running and
 * works through it on an IO coroutine. The task either skips an asset or already-saved song,
 * fetches a URL and downloads the file, or fails. Every outcome clears isDownloading on the main
 * thread and calls startNextDownload again, so the queue drains in order.
 */
package com.cyvalio.music.base.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import asset.AssetSongs
import com.dream.common.AppLog
import com.dream.common.AppUtils
import com.dream.baselib.network.upload.FileDownloader
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DownloadTask
import com.cyvalio.qcyldq.base.databse.repo.DownloadRepository
import com.cyvalio.music.base.net.NetRepo
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 歌曲下载服务
 */
class UgcpWySongDownloadService : Service() {
    private val binder = DownloadBinder()
    /**
     * Set to true when a task is taken from the queue and cleared by every finishing path; while
     * it is true, startNextDownload does nothing.
     */
    var isDownloading = false

    // 下载队列
    private val taskQueue = LinkedList<DownloadTask>()

    private val netRepo = NetRepo()
    val repository = DownloadRepository()
    // 协程作用域（用于后台任务）
    val scope = CoroutineScope(Job() + Dispatchers.IO)

    // 当前下载的歌曲
    internal val _currentSong = MutableLiveData<DownloadState?>()
    val currentSong: LiveData<DownloadState?> = _currentSong

    /**
     * Set to true once a song URL is obtained and to false when a download error is handled.
     */
    private val _statusLiveData = MutableLiveData<Boolean>()

    /**
     * 开始下载
     */
    fun startNextDownload() {
        AppLog.logInfo("测试: DownloadService: $isDownloading, ${taskQueue.size}")
        // Returning here keeps at most one task in progress and makes calls on an empty queue
        // harmless.
        if (isDownloading || taskQueue.isEmpty()) return
        taskQueue.poll()?.let { task ->
            isDownloading = true
            // LiveData.setValue must run on the main thread, so this method has to be called from
            // there.
            _currentSong.value = DownloadState.Downloading(task.necmSong.wyId, task.necmSong.name)
            scope.launch {
                prepareDownload(task)
            }
        }
    }

    /**
     * 准备下载
     */
    private suspend fun prepareDownload(task: DownloadTask) {
        try {
            downloadFiles(task)
        } catch (e: Exception) {
            handleDownloadError(task, e.message ?: "未知错误")
            e.printStackTrace()
        }
    }

    /**
     * 下载文件
     */
    suspend fun downloadFiles(task: DownloadTask) {
        val isCacheDb = withContext(Dispatchers.IO) {
            repository.isDownloaded(task.necmSong.wyId)
        }
        // Checks the same songCacheDir/name.mp3 path that addToQueue uses as the task's save path.
        val isLocal = File(AppUtils.songCacheDir(), task.necmSong.name + ".mp3").exists()

        // Asset songs finish at once; the reset and the next start are posted to the main thread
        // like every other outcome.
        if (AssetSongs.ids.contains(task.necmSong.wyId)) {
            AppLog.logInfo("Asset版权音乐无需下载: ${task.necmSong.name},")
            scope.launch {
                withContext(Dispatchers.Main) {
                    isDownloading = false
                    startNextDownload()
                }
            }
            return
        }
        // Both the database record and the file must exist; if either is missing, the song is
        // downloaded again.
        if (isCacheDb && isLocal) {
            AppLog.logInfo("数据库和本地已存在改歌曲: ${task.necmSong.name},跳过下载")
            scope.launch {
                withContext(Dispatchers.Main) {
                    isDownloading = false
                    startNextDownload()
                }
            }
            return
        }
        // 获取歌曲详情
        val decorateNecmSongBean = withContext(Dispatchers.IO) {
            netRepo.getSongDetail(task.necmSong)
        }
        // A null or empty URL throws here, and prepareDownload turns that into
        // handleDownloadError.
        if (decorateNecmSongBean.dreamUrl.isNullOrEmpty()) {
            throw IllegalArgumentException("歌曲URL为空")
        }
        withContext(Dispatchers.Main) {
            _statusLiveData.value = true
        }
        // 开始下载文件
        download(decorateNecmSongBean, task)
    }

    /**
     * 下载文件
     */
    private fun download(decorateNecmSongBean: DecorateNecmSongBean, task: DownloadTask) {
        // On success the stored record is written in a new coroutine; on error the failure path
        // runs directly from the callback.
        FileDownloader.download(decorateNecmSongBean.dreamUrl, task.savePath, {
            // 处理下载结果
            scope.launch {
                handleDownloadResult(task)
            }
        }, { error ->
            // 处理下载错误
            handleDownloadError(task, error)
        })
    }


    /**
     * 下载结果
     */
    suspend fun handleDownloadResult(task: DownloadTask) {
        try {
            val result = withContext(Dispatchers.IO) {
                InsertDownloadCoroutine(this@UgcpWySongDownloadService, task)(this)
            }

            // Only a positive result counts as saved; zero or less goes down the failure path,
            // which retries the task.
            if (result > 0) {
                // 记录下载日志
                AppLog.logInfo("下载成功: ${task.necmSong.name}")
                withContext(Dispatchers.Main) {
                    isDownloading = false
                    startNextDownload()
                }
            } else {
                onDownloadFailed(task, "数据库插入失败")
            }
        } catch (e: Exception) {
            onDownloadFailed(task, e.message ?: "未知错误")
        }
    }

    // 处理下载错误
    private fun handleDownloadError(task: DownloadTask, error: String) {
        // The status update is posted to the main thread and does not wait before the retry
        // handling below.
        scope.launch {
            withContext(Dispatchers.Main) {
                _statusLiveData.value = false
            }
        }
        onDownloadFailed(task, error)

    }


    // 下载失败时的逻辑
    fun onDownloadFailed(task: DownloadTask, error: String) {
        AppLog.logInfo("下载失败: ${task.necmSong.name} - $error")
        // 重试逻辑（最多3次）
        // The retry is queued before the advance below is scheduled, so the advance finds it.
        if (task.retryCount < 3) {
            // The count is checked before it is raised: failures seen at 0, 1 and 2 requeue the
            // task, and a fourth failure at 3 drops it, giving four attempts in all.
            task.retryCount++
            taskQueue.addFirst(task) // 重新加入队列（优先下载）
        }
        // This runs whether or not the task was requeued, so a dropped task does not stall the
        // queue.
        scope.launch {
            withContext(Dispatchers.Main) {
                isDownloading = false
                startNextDownload()
            }
        }
    }

    /** Queues [songs] and starts the queue; call it on the main thread. */
    fun addToQueue(songs: List<DecorateNecmSongBean>) {
        songs.forEach {
            // The save path is the song name plus ".mp3" in songCacheDir, so two songs with the
            // same name share one file.
            taskQueue.add(DownloadTask(it, File(AppUtils.songCacheDir(), it.name + ".mp3").absolutePath))
        }
        startNextDownload()
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        super.onDestroy()
        AppLog.logInfo("DownloadService 被销毁")
        // Cancelling the scope stops running coroutines and any pending advance, so queued tasks
        // are left undone.
        scope.cancel() // 取消协程
    }

    inner class DownloadBinder : Binder() {
        /**
         * Clients that bind get the service instance itself and call addToQueue or read
         * currentSong on it directly.
         */
        fun getService(): UgcpWySongDownloadService = this@UgcpWySongDownloadService
    }

    companion object
}
