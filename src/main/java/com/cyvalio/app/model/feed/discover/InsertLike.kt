/*
 * Builds a like row from a song item's wrapped song and stores it through the fragment's database
 * view model. It returns whatever insertLike gives back. toggleLike runs this on IO and treats a
 * value above zero as a successful insert.
 */
package com.cyvalio.app.model.feed.discover

import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.bean.LikeBean
import kotlinx.coroutines.CoroutineScope

/**
 * 插入点赞(收藏)的协程
 */
internal suspend fun CoroutineScope.insertLike(item: DecorateNecmSongItem, fragment: Ugcp2DiscoverFragment): Long {
    // Values are passed by position, so their order must match LikeBean's constructor; the like is
    // stamped with the current time in milliseconds.
    val like = LikeBean(
        item.necmSong.wyId,
        item.necmSong.name,
        item.necmSong.author,
        item.necmSong.duration,
        item.necmSong.picUrl,
        System.currentTimeMillis(),
        item.necmSong.dreamUrl
    )
    return fragment.databaseVm.value.insertLike(like)
}
