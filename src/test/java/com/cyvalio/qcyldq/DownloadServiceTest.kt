/*
 * Robolectric tests that feed songs into the download queue and check what the queue leaves
 * behind: a stored row, a file on disk and the service's log lines. The files are fetched from the
 * music server that MusicHost starts. The service is built directly rather than bound. The tests
 * wait until both the repository check and the service's idle flag agree before asserting.
 */
package com.cyvalio.qcyldq

import com.cyvalio.music.base.service.UgcpWySongDownloadService
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.repo.DownloadRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    /**
     * An init block runs before the property initialisers below it, so the database is reset
     * before the service that uses it is created.
     */
    init {
        MusicHost.freshDatabase()
    }

    private val service = Robolectric.buildService(UgcpWySongDownloadService::class.java).create().get()
    private val songDir = File(RuntimeEnvironment.getApplication().externalCacheDir, "song")

    /**
     * Runs the repository's suspend check synchronously, so it can be used inside a waitFor
     * condition.
     */
    private fun stored(id: Long) = runBlocking { DownloadRepository().isDownloaded(id) }

    @Test
    fun aQueuedSongIsSavedWithItsRow() {
        service.addToQueue(listOf(DecorateNecmSongBean(1002, "晴天之歌", "苏晚", 0, "")))
        MusicHost.waitFor { stored(1002) && !service.isDownloading }
        // Only the first four bytes of the file saved under the song's name are compared, which is
        // enough to tell the saved file from an empty or error body.
        assertEquals("RIFF", File(songDir, "晴天之歌.mp3").readBytes().decodeToString(0, 4))
    }

    @Test
    fun aRefusedSongIsTriedFourTimesThenDropped() {
        service.addToQueue(listOf(DecorateNecmSongBean(1013, "星光序曲", "陈默", 0, "")))
        // Counts the failure lines logged for this song; it is re-read on each call because the
        // log grows while the queue retries.
        val failures = { ShadowLog.getLogs().count { it.msg.startsWith("下载失败: 星光序曲") } }
        MusicHost.waitFor { failures() == 4 && !service.isDownloading }
        // Waits out a possible fifth attempt before the count is checked, so a retry queued after
        // the fourth failure would still be caught by the assertion below.
        Thread.sleep(200)
        MusicHost.waitFor { !service.isDownloading }
        assertEquals(4, failures())
        assertFalse(stored(1013))
    }

    @Test
    fun bundledSongsAreNotDownloaded() {
        // Id -1 with this name is the bundled case, and the service only logs it instead of
        // fetching it.
        service.addToQueue(listOf(DecorateNecmSongBean(-1, "ChenGuang", "本地曲库", 0, "")))
        MusicHost.waitFor { ShadowLog.getLogs().any { it.msg.startsWith("Asset版权音乐无需下载: ChenGuang") } }
        assertTrue(!File(songDir, "ChenGuang.mp3").exists())
    }
}
