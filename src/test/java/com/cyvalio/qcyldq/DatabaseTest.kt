/*
 * Exercises the like, play history and download stores under Robolectric, through DatabaseVM and
 * DownloadRepository. Each test instance starts from a fresh database. List loads arrive
 * asynchronously, so each test waits with MusicHost.waitFor until the LiveData holds a value
 * before asserting.
 */
package com.cyvalio.qcyldq

import com.cyvalio.music.base.service.recordPlayHistory
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.bean.DownloadBean
import com.cyvalio.qcyldq.base.databse.bean.LikeBean
import com.cyvalio.qcyldq.base.databse.repo.DownloadRepository
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    init {
        MusicHost.freshDatabase()
    }

    private val vm = DatabaseVM()
    /**
     * Builds a song bean whose id also names it; for example, 3 gives the title 歌3 and a URL
     * ending in 3.mp3.
     */
    private fun song(id: Long) = DecorateNecmSongBean(id, "歌$id", "歌手", 1000, "", "http://x/$id.mp3")

    @Test
    fun likesAreStoredListedNewestFirstFoundAndDeleted() = runBlocking {
        // Like 1 carries an old update time, so like 2, stored afterwards, has to be listed first.
        vm.insertLike(LikeBean(1, "旧", "a", 1, "", updateTime = 100))
        vm.insertLike(DecorateNecmSongItem(song(2)))
        vm.getAllLikes()
        MusicHost.waitFor { vm.likeList.value != null }
        assertEquals(listOf(2L, 1L), vm.likeList.value!!.map { it.necmSong.wyId })
        assertTrue(vm.likeList.value!!.all { it.like })
        assertEquals("歌2", vm.getLikeById(2)!!.name)

        assertTrue(vm.deleteLikesByIds(listOf(2)).isSuccess)
        assertNull(vm.getLikeById(2))
        // An id that is not stored makes the whole delete report failure.
        assertFalse(vm.deleteLikesByIds(listOf(1, 99)).isSuccess)
        // Id 1 is still removed, even though the batch with the unknown id 99 reported failure.
        assertNull(vm.getLikeById(1))
    }

    @Test
    fun playsAreRecordedListedAndDeleted() = runBlocking {
        // Play history is written through the play service's recorder, not through the view model.
        recordPlayHistory(RuntimeEnvironment.getApplication(), song(5))
        recordPlayHistory(RuntimeEnvironment.getApplication(), song(6))
        vm.getAllPlayHistories()
        MusicHost.waitFor { vm.playHistoryList.value != null }
        assertEquals(listOf(6L, 5L), vm.playHistoryList.value!!.map { it.wyId })
        assertTrue(vm.deletePlayHistoriesByIds(listOf(5, 6)).isSuccess)
        // Deleting ids that are already gone reports failure.
        assertFalse(vm.deletePlayHistoriesByIds(listOf(5)).isSuccess)
    }

    @Test
    fun downloadsAreListedAsDownloadedAndDeleted() = runBlocking {
        val repository = DownloadRepository()
        // The download row goes straight through the DAO, so isDownloaded can be checked before
        // and after the view model's delete.
        repository.downloadDao.insertDownload(DownloadBean(7, "歌7", "歌手", 1000, "", 1))
        assertTrue(repository.isDownloaded(7))
        assertFalse(repository.isDownloaded(8))
        vm.loadAllDownloads()
        MusicHost.waitFor { vm.downloadList.value != null }
        assertTrue(vm.downloadList.value!!.single().isDownload)
        assertTrue(vm.deleteDownloadsByIds(listOf(7)).isSuccess)
        assertFalse(repository.isDownloaded(7))
    }
}
