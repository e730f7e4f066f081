/*
 * Handles taps on the home screen song lists, choosing the action by the type passed in. Types 0
 * and 2 start playback at the tapped position of the tapped adapter's list, tagged as recommend or
 * history. Type 1, and any other value, toggles the like state of the tapped song in the recommend
 * or history adapter. To do this, a coroutine on the fragment's lifecycle scope looks up the like
 * on the IO dispatcher and then inserts or deletes it there. Back on the main thread, a success
 * flips item.like and redraws the adapter, while a failure shows a toast.
 */
package com.cyvalio.qcyldq.model.feed.home

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.lifecycleScope
import asset.AssetSongs
import com.chad.library.adapter4.BaseQuickAdapter
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.OnItemClickListener
import playstate.DriveType

@SuppressLint("NotifyDataSetChanged")
@Suppress("UNCHECKED_CAST")
class HomeItemClickListener(
    private val fragment: Ugcp1HomeFragment,
    private val type: Int
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                fragment.playFromList(DriveType.MINE_RECOMMEND, adapter.items as List<DecorateNecmSongItem>, position)
            }
            1 -> {
                // The item is read from the fragment's recommendAdapter rather than from the
                // adapter passed in, so position must index recommendAdapter's list.
                val songAdapter = fragment.recommendAdapter
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    val item = songAdapter.getItem(position) as DecorateNecmSongItem
                    val songId = item.necmSong.wyId
                    // The lookup by wyId runs off the main thread; a null result means the song is
                    // not liked yet, so the tap adds it.
                    val existingLike = withContext(Dispatchers.IO) {
                        fragment.databaseVm.getLikeById(songId)
                    }
                    if (existingLike == null) {
                        // 不存在,则是取消收藏,则添加
                        val rowId = withContext(Dispatchers.IO) {
                            fragment.databaseVm.insertLike(item)
                        }
                        // A positive result, or one found in AssetSongs.ids (the bundled songs),
                        // counts as added; any other value leaves the item unliked and shows a
                        // failure message.
                        if (rowId > 0 || rowId in AssetSongs.ids) {
                            item.like = true
                            // Rebinds every row so that the changed like flag is drawn; the lint
                            // warning for this call is suppressed on the class.
                            songAdapter.notifyDataSetChanged()
                        } else {
                            com.dream.common.AppUtils.toast("添加收藏失败")
                        }
                    } else {
                        // 存在,则是收藏,则取消
                        val deleteLikesResult = withContext(Dispatchers.IO) {
                            fragment.databaseVm.deleteLikesByIds(listOf(songId))
                        }

                        // Only a successful Result clears the flag; on failure, item.like stays
                        // true and the list is not redrawn.
                        if (deleteLikesResult.isSuccess) {
                            item.like = false
                            songAdapter.notifyDataSetChanged()
                        } else {
                            com.dream.common.AppUtils.toast("取消收藏失败")
                        }
                    }
                }
            }
            2 -> {
                fragment.playFromList(DriveType.MINE_HISTORY, adapter.items as List<DecorateNecmSongItem>, position)
            }
            else -> {
                // Any type other than 0, 1 or 2 toggles likes in the history list with the same
                // steps as type 1, using historyAdapter both to fetch the item and to refresh.
                val songAdapter =

                    fragment.historyAdapter
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    val item = songAdapter.getItem(position) as DecorateNecmSongItem
                    val songId = item.necmSong.wyId
                    val existingLike = withContext(Dispatchers.IO) {
                        fragment.databaseVm.getLikeById(songId)
                    }

                    if (existingLike == null) {
                        // 不存在,则是取消收藏,则添加
                        val rowId = withContext(Dispatchers.IO) {
                            fragment.databaseVm.insertLike(item)
                        }
                        if (rowId > 0 || rowId in AssetSongs.ids) {
                            item.like = true
                            songAdapter.notifyDataSetChanged()
                        } else {
                            com.dream.common.AppUtils.toast("添加收藏失败")
                        }
                    } else {
                        // 存在,则是收藏,则取消
                        val deleteLikesResult = withContext(Dispatchers.IO) {
                            fragment.databaseVm.deleteLikesByIds(listOf(songId))
                        }

                        if (deleteLikesResult.isSuccess) {
                            item.like = false
                            songAdapter.notifyDataSetChanged()
                        } else {
                            com.dream.common.AppUtils.toast("取消收藏失败")
                        }
                    }
                }
            }
        }
    }

}
