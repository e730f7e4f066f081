/*
 * Declares the database operations for each table, and AppDatabase_Impl supplies them. Inserts
 * return a Long, reads return beans newest first, and deletes match rows by wyId alone.
 */
package com.cyvalio.qcyldq.base.databse.dao

import com.cyvalio.qcyldq.base.databse.bean.DownloadBean
import com.cyvalio.qcyldq.base.databse.bean.LikeBean
import com.cyvalio.qcyldq.base.databse.bean.PlayHistoryBean

/** Lists come newest first; a delete answers how many of the given songs it removed. */
interface DownloadDao {
    suspend fun insertDownload(bean: DownloadBean): Long
    suspend fun getAllDownloads(): List<DownloadBean>
    /**
     * Null when no stored row has this wyId; likes answer the same way, and play history has no
     * single-song lookup.
     */
    suspend fun getDownloadById(wyId: Long): DownloadBean?
    suspend fun deleteDownloadsByIds(songs: List<DownloadBean>): Int
}

interface LikeDao {
    suspend fun insertLike(bean: LikeBean): Long
    suspend fun getAllLikes(): List<LikeBean>
    suspend fun getLikeById(wyId: Long): LikeBean?
    suspend fun deleteLikesByIds(songs: List<LikeBean>): Int
}

interface PlayHistoryDao {
    suspend fun insertPlayHistory(bean: PlayHistoryBean): Long
    suspend fun getAllPlayHistories(): List<PlayHistoryBean>
    suspend fun deletePlayHistoriesByIds(songs: List<PlayHistoryBean>): Int
}
