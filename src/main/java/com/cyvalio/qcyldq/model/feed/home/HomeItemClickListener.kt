package com.cyvalio.qcyldq.model.feed.home

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Type 0 or 2 plays from the clicked list. Type 1 toggles the like on a recommend song. Any other
 * type toggles it on a history song.
 */
@SuppressLint("NotifyDataSetChanged")
class HomeItemClickListener(
    private val fragment: Ugcp1HomeFragment,
    private val type: Int
) : SiBLEvDCXj.LKh0EzoKfrWrr_2 {
    override fun kvVWW8f62(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                fragment.playFromList(PlayConstants.DriveType.MINE_RECOMMEND, adapter.items, position)
            }
            1 -> {
                val songAdapter = fragment.getRecommendAdapter()
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // The item is read from the fragment's recommend adapter at the clicked
                    // position, not from the adapter passed in.
                    val item = songAdapter.getItem(position) as DecorateNecmSongItem
                    val song_id = item.necmSong.wyId
                    // The lookup runs on IO; the result is handled back on Main, where the adapter
                    // is updated.
                    val dbDriveBean = withContext(Dispatchers.IO) {
                        fragment.getDatabaseVm().queryLikesById(song_id)
                    }
                    // No stored like means the song is not liked yet, so a tap adds it; otherwise
                    // the tap removes it.
                    if (dbDriveBean == null) {
                        // 不存在,则是取消收藏,则添加
                        val preferLike = withContext(Dispatchers.IO) {
                            // A null result from addLikesItem throws here.
                            fragment.getDatabaseVm().addLikesItem(item)!!
                        }
                        // A positive result, or one found in PlayConstants.category_specialIds,
                        // counts as added; any other value leaves the item unliked and shows a
                        // failure message.
                        if (preferLike > 0 || preferLike in PlayConstants.category_specialIds) {
                            item.setLike(true)
                            songAdapter.notifyDataSetChanged()
                        } else {
                            com.bumptech.glide.LKh0EzoKfrWrr_2.m35x41MF2uEg8("添加收藏失败")
                        }
                    } else {
                        // 存在,则是收藏,则取消
                        val deleteLikesResult = withContext(Dispatchers.IO) {
                            fragment.getDatabaseVm().deleteLikesByIds(listOf(song_id))
                        }

                        // The like flag is cleared only when the delete succeeds; on failure the
                        // item stays liked.
                        if (deleteLikesResult.isSuccess) {
                            item.setLike(false)
                            songAdapter.notifyDataSetChanged()
                        } else {
                            com.bumptech.glide.LKh0EzoKfrWrr_2.m35x41MF2uEg8("取消收藏失败")
                        }
                    }
                }
            }
            2 -> {
                fragment.playFromList(PlayConstants.DriveType.MINE_HISTORY, adapter.items, position)
            }
            else -> {
                val songAdapter =

                    fragment.getHistoryAdapter()
                // Same toggle as type 1, but on the history adapter.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    val item = songAdapter.getItem(position) as DecorateNecmSongItem
                    val song_id = item.necmSong.wyId
                    val dbDriveBean = withContext(Dispatchers.IO) {
                        fragment.getDatabaseVm().queryLikesById(song_id)
                    }

                    if (dbDriveBean == null) {
                        // 不存在,则是取消收藏,则添加
                        val preferLike = withContext(Dispatchers.IO) {
                            fragment.getDatabaseVm().addLikesItem(item)!!
                        }
                        if (preferLike > 0 || preferLike in PlayConstants.category_specialIds) {
                            item.setLike(true)
                            songAdapter.notifyDataSetChanged()
                        } else {
                            com.bumptech.glide.LKh0EzoKfrWrr_2.m35x41MF2uEg8("添加收藏失败")
                        }
                    } else {
                        // 存在,则是收藏,则取消
                        val deleteLikesResult = withContext(Dispatchers.IO) {
                            fragment.getDatabaseVm().deleteLikesByIds(listOf(song_id))
                        }

                        if (deleteLikesResult.isSuccess) {
                            item.setLike(false)
                            songAdapter.notifyDataSetChanged()
                        } else {
                            com.bumptech.glide.LKh0EzoKfrWrr_2.m35x41MF2uEg8("取消收藏失败")
                        }
                    }
                }
            }
        }
    }

}
