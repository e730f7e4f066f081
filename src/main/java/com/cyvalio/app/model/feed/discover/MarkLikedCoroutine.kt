package com.cyvalio.app.model.feed.discover

import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.repo.LikeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MarkLikedCoroutine(itemList: List<DecorateNecmSongItem>) {
    val repo = LikeRepository()
    // A failed query falls back to an empty list, so every item is marked unliked.
    val likedIds =
            withContext(Dispatchers.IO) {
                AllLikeCoroutine(repo)
                        .getOrDefault(emptyList())
                        .map { it.songBean.wyId }
            }
    itemList.forEach { it.like = it.necmSong.wyId in likedIds }
}
