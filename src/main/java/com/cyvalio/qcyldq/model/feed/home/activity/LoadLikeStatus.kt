package com.cyvalio.qcyldq.model.feed.home.activity

import com.cyvalio.app.model.feed.discover.likedSongIds
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.repo.LikeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新歌曲列表中每首歌曲的收藏（Like）状态。
 *
 * 在 `IO` 调度器中查询已收藏歌曲的 ID 列表，
 * 再将每个 [DecorateNecmSongItem] 的 `like` 属性设为其歌曲 ID 是否在该列表中。
 */
suspend fun loadLikeStatus(itemList: List<DecorateNecmSongItem>) {
    // 实例化本地收藏仓库
    val likeRepository = LikeRepository()
    
    // 在 IO 线程查询已收藏歌曲的 ID 列表
    val likeList = withContext(Dispatchers.IO) {
        // The query runs on IO. The item updates below run back on the caller's dispatcher.
        likedSongIds(likeRepository)
    }
    
    // 遍历列表，更新每个 item 的 like 状态
    itemList.forEach { item ->
        item.like = likeList.contains(item.necmSong.wyId)
    }
}
