/*
 * Downloads a song from its dreamUrl into a song folder in the app's external cache, saved as
 * name.mp3.
 */
package com.cyvalio.music.base.service

import com.dream.baselib.network.upload.FileDownloader
import com.cyvalio.qcyldq.MultiCaseCallback
import com.dream.baselib.utils.AppHolder
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import java.io.File
import kotlinx.coroutines.CoroutineScope

// 文件下载的协程Lambda
class SongFileDownloadCoroutine(
    private val name: String,
    private val songData: DecorateNecmSongBean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Example: name "Song" gives "Song.mp3".
        val fileName = "${name}.mp3"
        // Missing folders, parents included, are made before the path goes to the downloader.
        val downloadDir = File(AppHolder.getAppContext().externalCacheDir, "song").apply {
            if (!exists()) mkdirs()
        }
        val savePath = File(downloadDir, fileName).absolutePath

        FileDownloader.download(songData.dreamUrl, savePath,
            MultiCaseCallback(10),
            MultiCaseCallback(11)
        )

    }
}
