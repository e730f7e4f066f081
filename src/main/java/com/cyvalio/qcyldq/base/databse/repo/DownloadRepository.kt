/*
 * Wraps the download DAO: it checks whether an id is stored and deletes a batch, returning a
 * Result.
 */
package com.cyvalio.qcyldq.base.databse.repo

import com.dream.baselib.utils.AppHolder
import com.cyvalio.qcyldq.base.databse.AppDatabase
import com.cyvalio.qcyldq.base.databse.bean.DownloadBean

class DownloadRepository() {
    val downloadDao = AppDatabase.getInstance(AppHolder.getAppContext()).downloadDao()

    suspend fun isDownloaded(wyId: Long): Boolean = downloadDao.getDownloadById(wyId) != null

    suspend fun deleteDownloads(songs: List<DownloadBean>): Result<List<DownloadBean>> {
        return try {
            val deletedCount = downloadDao.deleteDownloadsByIds(songs)
            // Needs at least one deleted row per song: if 2 of 3 are deleted the result is a
            // failure, and an empty list succeeds since 0 >= 0.
            if (deletedCount >= songs.size){
                Result.success(songs)

            } else {
                Result.failure(Exception("删除失败，未找到对应记录"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
