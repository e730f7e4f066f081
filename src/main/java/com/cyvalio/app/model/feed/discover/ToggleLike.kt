/*
 * Flips one song's like in response to a click. The lookup and the write run on IO. The item flag,
 * adapter redraw and toast happen back on the caller's dispatcher, so callers launch it from a
 * main-thread scope.
 */
package com.cyvalio.app.model.feed.discover

import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun toggleLike(
        position: Int,
        adapter: Ugcp1DecorateNecmSongAdapter,
        fragment: Ugcp2DiscoverFragment) {
  // The cast throws if the item at this position is not a DecorateNecmSongItem.
  val item = adapter.getItem(position) as DecorateNecmSongItem
  // The song's wyId is the single key for the lookup, the insert and the delete.
  val wyId = item.necmSong.wyId

  // 检查是否已收藏 - 在IO线程
  val existingLike = withContext(Dispatchers.IO, fragment.loadLikeById(wyId))

  // A null lookup means the song is not liked yet, so this click inserts it; otherwise it deletes
  // it.
  if (existingLike == null) {
    // 未收藏 -> 添加收藏
    val rowId = withContext(Dispatchers.IO) { insertLike(item, fragment) }
    // 更新adapter数据
    if (rowId > 0) {
      // The item flag and the list only change after a successful database write, and an insert
      // counts only when it returns a positive value.
      item.like = true
      adapter.notifyDataSetChanged() // 或者更精准的刷新方式
    } else {
      com.dream.common.AppUtils.toast("添加收藏失败")
    }
  } else {
    // 已收藏 -> 取消收藏
    val deleteResult = withContext(Dispatchers.IO) { deleteLike(fragment, wyId) }
    // Only the Result's success is checked; the returned id list is not read.
    if (deleteResult.isSuccess) {
      item.like = false
      adapter.notifyDataSetChanged() // 或者更精准的刷新方式
    } else {
      com.dream.common.AppUtils.toast("取消收藏失败")
    }
  }
}
