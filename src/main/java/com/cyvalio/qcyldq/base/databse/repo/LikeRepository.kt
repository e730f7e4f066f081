/*
 * Wraps the like DAO: it reads every stored like and deletes a batch, reporting the deletion as a
 * Result.
 */
package com.cyvalio.qcyldq.base.databse.repo

import com.dream.baselib.utils.AppHolder
import com.cyvalio.qcyldq.base.databse.AppDatabase
import com.cyvalio.qcyldq.base.databse.bean.LikeBean

class LikeRepository() {
    val likeDao = AppDatabase.getInstance(AppHolder.getAppContext()).likeDao()

    suspend fun getAllLikes(): List<LikeBean> {
        return likeDao.getAllLikes()
    }

    suspend fun deleteLikes(songs: List<LikeBean>): Result<List<LikeBean>> {
        return try {
            val deletedCount = likeDao.deleteLikesByIds(songs)
            // A count below the list size, for example 1 of 2, becomes a failure; exceptions from
            // the DAO also end as failures.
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
