/*
 * Gives screens their stored songs: loaders read on an IO coroutine and post to LiveData, turning
 * beans into list rows with the flags each screen needs. Liked and played songs that are bundled
 * get an asset path, and downloads do not. Deletes send blank beans carrying only the ids, since
 * the delete statements bind nothing but wyId.
 */
package com.cyvalio.qcyldq.base.databse.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvalio.qcyldq.MultiCaseFactory
import asset.AssetSongs
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.bean.DownloadBean
import com.cyvalio.qcyldq.base.databse.bean.LikeBean
import com.cyvalio.qcyldq.base.databse.bean.PlayHistoryBean
import com.cyvalio.qcyldq.base.databse.repo.DownloadRepository
import com.cyvalio.qcyldq.base.databse.repo.LikeRepository
import com.cyvalio.qcyldq.base.databse.repo.PlayHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Likes, played songs and downloads for the screens; lists are newest first. */
@Suppress("UNCHECKED_CAST")
class DatabaseVM : ViewModel() {
    /**
     * Each repository is created on first use by the factory given to lazy; the cast gives the
     * property its type.
     */
    private val likeRepository by lazy(MultiCaseFactory(16)) as Lazy<LikeRepository>
    private val downloadRepository by lazy(MultiCaseFactory(17)) as Lazy<DownloadRepository>
    private val playHistoryRepository by lazy(MultiCaseFactory(18)) as Lazy<PlayHistoryRepository>

    /**
     * postValue is used because the loaders run off the main thread; if posts come quickly,
     * observers get only the latest.
     */
    val playHistoryList = MutableLiveData<List<PlayHistoryBean>?>()
    val downloadList = MutableLiveData<List<DecorateNecmSongItem>>()
    val likeList = MutableLiveData<List<DecorateNecmSongItem>>()

    fun getAllPlayHistories() {
        viewModelScope.launch(Dispatchers.IO) {
            playHistoryList.postValue(playHistoryRepository.playHistoryDao.getAllPlayHistories())
        }
    }

    /** Hands [callback] the played songs as rows. */
    fun toSongItems(list: List<PlayHistoryBean>, callback: (List<DecorateNecmSongItem>) -> Unit) {
        // Runs on the caller's thread and calls back before returning; each row starts with every
        // flag false.
        callback(list.map { DecorateNecmSongItem(song(it.wyId, it.name, it.author, it.duration, it.picUrl, it.dreamUrl)) })
    }

    fun loadAllDownloads() {
        viewModelScope.launch(Dispatchers.IO) {
            downloadList.postValue(downloadRepository.downloadDao.getAllDownloads().map {
                // Built without song(), so a downloaded row never gets an asset path here; every
                // row is marked as downloaded.
                DecorateNecmSongItem(DecorateNecmSongBean(it.wyId, it.name, it.author, it.duration, it.picUrl, it.dreamUrl), isDownload = true)
            })
        }
    }

    fun getAllLikes() {
        viewModelScope.launch(Dispatchers.IO) {
            likeList.postValue(likeRepository.getAllLikes().map {
                // Reads through the repository rather than its DAO; every row is marked as liked.
                DecorateNecmSongItem(song(it.wyId, it.name, it.author, it.duration, it.picUrl, it.dreamUrl), like = true)
            })
        }
    }

    /** A stored song as the player takes it: a bundled one plays from its asset file. */
    private fun song(wyId: Long, name: String, author: String, duration: Long, picUrl: String, dreamUrl: String) =
        DecorateNecmSongBean(wyId, name, author, duration, picUrl, dreamUrl).apply {
            if (wyId in AssetSongs.ids) songPath = "file:///android_asset/$name.mp3"
        }

    suspend fun getLikeById(wyId: Long): LikeBean? = likeRepository.likeDao.getLikeById(wyId)

    suspend fun insertLike(like: LikeBean): Long = likeRepository.likeDao.insertLike(like)

    suspend fun insertLike(item: DecorateNecmSongItem): Long = item.necmSong.let {
        // updateTime is the moment of liking, so a newly liked song sorts first in the
        // newest-first list.
        insertLike(LikeBean(it.wyId, it.name, it.author, it.duration, it.picUrl, System.currentTimeMillis(), it.dreamUrl))
    }

    /** Fails unless every id was stored, as the repositories count it. */
    suspend fun deleteLikesByIds(ids: List<Long>): Result<List<Long>> =
        likeRepository.deleteLikes(ids.map { LikeBean(it, "", "", 0, "", 0) }).map { ids }

    /**
     * As with likes, success returns the ids passed in as given, and a failure passes through
     * Result.map unchanged.
     */
    suspend fun deleteDownloadsByIds(ids: List<Long>): Result<List<Long>> =
        downloadRepository.deleteDownloads(ids.map { DownloadBean(it, "", "", 0, "", 0) }).map { ids }

    suspend fun deletePlayHistoriesByIds(ids: List<Long>): Result<List<Long>> =
        playHistoryRepository.deletePlayHistories(ids.map { PlayHistoryBean(it, "", "", 0, "", 0) }).map { ids }

    companion object {
        fun createLikeRepository() = LikeRepository()
        fun createDownloadRepository() = DownloadRepository()
        fun createPlayHistoryRepository() = PlayHistoryRepository()
    }
}
