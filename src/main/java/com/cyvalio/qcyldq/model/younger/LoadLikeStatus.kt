/*
 * Marks each item of the younger feed as liked or not, using the full list of liked ids read once
 * off the main thread.
 */
package com.cyvalio.qcyldq.model.younger

import com.cyvalio.app.model.feed.discover.likedSongIds
import com.cyvalio.qcyldq.base.databse.repo.LikeRepository
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 批量加载喜爱状态
 */
 inline suspend fun Ugcp5YoungerFeedFragment.loadLikeStatus(itemList:List<DecorateNecmSongItem>)  {
    // A new repository is made on each call, so nothing is cached between calls.
    val songLikeRepository = LikeRepository()
    // 在 IO 线程读取已收藏歌曲的 id 列表
    val likes:List<Long> = withContext(Dispatchers.IO){likedSongIds(songLikeRepository)}

    // Items whose id is absent from likes are reset to false. A List lookup is linear, so this
    // costs items × likes.
    itemList.forEach { item ->
        item.like = likes.contains(item.necmSong.wyId)
    }
}
