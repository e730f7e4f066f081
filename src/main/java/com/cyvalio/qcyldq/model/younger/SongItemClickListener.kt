/*
 * Handles taps on song rows in Ugcp5YoungerFeedFragment, with behaviour fixed by switchId. With
 * switchId 0 it drives the fragment's playService: tapping the current song under this page's mode
 * toggles play and pause, and any other tap loads the whole list at the tapped index. Any other
 * switchId toggles the row's like state through the database off the main thread, then redraws the
 * list.
 */
package com.cyvalio.qcyldq.model.younger

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dream.common.AppUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.OnItemClickListener
import playmode.PlayModeState

/**
 * 歌曲列表项点击：switchId 为 0 时播放，其余切换收藏状态
 */
 class SongItemClickListener(val fragment: Ugcp5YoungerFeedFragment,val switchId:Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(switchId){
            0-> {
                // Unchecked cast, so every adapter item must be a DecorateNecmSongItem or element
                // access below throws.
                val songList = adapter.items as List<DecorateNecmSongItem>

                // 根据当前播放模式决定处理方式
                when {
                    // Identity check: true only when the global PlayModeState.current is this
                    // fragment's own playMode object.
                    PlayModeState.current === fragment.playMode -> {
                        // 当前模式已是本页模式
                        if (fragment.playService?.currentSong?.let{it.wyId==songList[position].necmSong.wyId}==true) {
                            // 如果当前播放的是同一首歌，则切换播放/暂停状态
                            val playing = fragment.playService?.isPlaying()
                            // playing is null when playService is null.
                            if (playing == null) {
                                AppUtils.toast("音频播放器尚未初始化")
                            } else if (playing) {
                                fragment.playService?.pause()
                            } else {
                                fragment.playService?.play()
                            }
                        } else {
                            // A different song replaces the playlist with all rows, e.g. tapping
                            // row 3 starts at index 3 of the full list.
                            fragment.playService?.setPlaylist(
                                position,
                                songList.map { it.necmSong }
                            )
                            PlayModeState.current = fragment.playMode
                        }
                    }
                    else -> {
                        // 正常设置播放列表
                        fragment.playService?.setPlaylist(
                            position,
                            songList.map { it.necmSong }
                        )
                        PlayModeState.current = fragment.playMode
                    }
                }
            }
            else->{
                val songAdapter = fragment.adapter
                // Item updates and notifyDataSetChanged run on Main, while each database call
                // switches to IO.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    val likeItem = songAdapter.getItem(position) as DecorateNecmSongItem
                    val id = likeItem.necmSong.wyId
                    if(withContext(Dispatchers.IO){ fragment.databaseVmLazy.value.getLikeById(id) }==null) {
                        // A result above zero counts as success.
                        if(withContext(Dispatchers.IO){ fragment.databaseVmLazy.value.insertLike(likeItem) }>0){
                            likeItem.like=true
                            songAdapter.notifyDataSetChanged()
                        }else{
                            AppUtils.toast("添加收藏失败")
                        }
                    }else{
                        // Only a successful Result clears the like flag.
                        if(withContext(Dispatchers.IO){ fragment.deleteLikes(id) }.isSuccess){
                            likeItem.like=false
                            songAdapter.notifyDataSetChanged()
                        }else{
                            AppUtils.toast("取消收藏失败")
                        }
                    }

                }
            }
        }

    }
}
