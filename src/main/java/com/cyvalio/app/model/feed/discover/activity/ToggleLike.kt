/*
 * The playlist screen's like toggle. It reads the song's like on IO, then either hands the item to
 * databaseVm.insertLike or removes it through this package's deleteLike. It finishes on the
 * caller's dispatcher, where it sets item.like, redraws the list or shows a toast.
 */
package com.cyvalio.app.model.feed.discover.activity

import com.dream.common.AppUtils
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 切换收藏(点赞)状态的协程
 */
internal suspend fun CoroutineScope.toggleLike(adapter: Ugcp1DecorateNecmSongAdapter, pos: Int, activity: Ugcp2StylePlaylistActivity) {
    // The cast throws if the item at pos is not a DecorateNecmSongItem.
    val item = adapter.getItem(pos) as DecorateNecmSongItem
    val songId = item.necmSong.wyId

    // 查询是否已收藏
    val existing = withContext(Dispatchers.IO) {
        activity.databaseVm.value.getLikeById(songId)
    }

    // A null lookup means the song is not liked yet, so this call adds it; otherwise it removes
    // it.
    if (existing == null) {
        // 添加收藏
        val rowId = withContext(Dispatchers.IO) {
            // The item itself goes to insertLike here, so unlike the discover version no LikeBean
            // is built in this function.
            activity.databaseVm.value.insertLike(item)
        }
        // Only a result greater than zero counts as a successful insert.
        if (rowId > 0) {
            // The like flag changes only after the database write succeeds, then the whole list is
            // redrawn.
            item.like = true
            adapter.notifyDataSetChanged()
        } else {
            AppUtils.toast("添加收藏失败")
        }
    } else {
        // 取消收藏
        val result = withContext(Dispatchers.IO) {
            // deleteLike is a CoroutineScope extension, so the withContext block's own scope
            // serves as its receiver.
            deleteLike(activity, songId)
        }
        if (result.isSuccess) {
            // 更新UI
            item.like = false
            adapter.notifyDataSetChanged()
        } else {
            AppUtils.toast("取消收藏失败")
        }
    }
}
