/*
 * Loads every stored like and returns just its wyId.
 */
package com.cyvalio.app.model.feed.discover

import com.cyvalio.qcyldq.base.databse.repo.LikeRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 查询收藏歌曲ID的协程
 */
suspend fun CoroutineScope.likedSongIds(likeRepo: LikeRepository): List<Long> {
    // Order and duplicates follow the list from getAllLikes.
    return likeRepo.getAllLikes().map { it.wyId }
}
