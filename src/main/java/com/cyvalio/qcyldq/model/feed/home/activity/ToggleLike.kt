/*
 * Flips the liked state of one row of the drive playlist. Every store call runs on the IO
 * dispatcher. The item change and the adapter refresh run on the caller's dispatcher, so the
 * caller must be on the main thread.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds a like when none is stored for the song's wyId and removes it otherwise. The item and list
 * change only after the store call succeeds.
 */
suspend fun Ugcp1DrivePlaylistActivity.toggleLike(adapter: Ugcp1DecorateNecmSongAdapter, pos: Int) {
    // pos must point at an item, or the !! throws.
    val item = adapter.getItem(pos)!!
    val songId = item.necmSong.wyId
    // This lookup decides the direction: a stored like means remove, and none means add.
    val existingLike = withContext(Dispatchers.IO) { databaseVM.getLikeById(songId) }
    if (existingLike == null) {
        val rowId = withContext(Dispatchers.IO) { databaseVM.insertLike(item) }
        // A zero row id means nothing was stored, so the item keeps its old state.
        if (rowId > 0L) {
            item.like = true
            // notifyDataSetChanged redraws every row, not just pos.
            adapter.notifyDataSetChanged()
        } else {
            com.dream.common.AppUtils.toast("添加收藏失败")
        }
    } else {
        // A failed Result leaves the item marked liked and shows a toast instead.
        if (withContext(Dispatchers.IO) { databaseVM.deleteLikesByIds(listOf(songId)) }.isSuccess) {
            item.like = false
            adapter.notifyDataSetChanged()
        } else {
            com.dream.common.AppUtils.toast("取消收藏失败")
        }
    }
}
