/*
 * Wraps the play-history DAO and deletes a batch of entries, reporting the outcome as a Result.
 */
package com.cyvalio.qcyldq.base.databse.repo

import com.dream.baselib.utils.AppHolder
import com.cyvalio.qcyldq.base.databse.AppDatabase
import com.cyvalio.qcyldq.base.databse.bean.PlayHistoryBean

class PlayHistoryRepository() {
    val playHistoryDao = AppDatabase.getInstance(AppHolder.getAppContext()).playHistoryDao()

    suspend fun deletePlayHistories(songs: List<PlayHistoryBean>): Result<List<PlayHistoryBean>> {
        return try {
            val deletedCount = playHistoryDao.deletePlayHistoriesByIds(songs)
            // Succeeds when the DAO reports at least as many deletions as entries passed;
            // otherwise, or on an exception, it returns a failure.
            if (deletedCount >= songs.size) {
                Result.success(songs)
            } else {
                Result.failure(Exception("删除失败，未找到对应记录"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
