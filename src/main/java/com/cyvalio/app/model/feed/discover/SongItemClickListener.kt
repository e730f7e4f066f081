/*
 * Handles taps on song rows in the discover fragment, choosing the behaviour by the mode fixed at
 * construction. In mode 0, a tap on the song already playing from this fragment's source toggles
 * play and pause; any other tap gives the whole list to the fragment's play service, starting at
 * the tapped row, and sets the global play source. Any other mode launches toggleLike for the
 * tapped row on the fragment's lifecycle scope.
 */
package com.cyvalio.app.model.feed.discover

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.OnItemClickListener
import playmode.PlayModeState

class SongItemClickListener(
        private val fragment: Ugcp2DiscoverFragment,
        private val mode: Int
) : OnItemClickListener {
    override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
    ) {
        // Only 0 selects playback; every other value, such as 1, falls to the like-toggle branch.
        when (mode) {
            0 -> {
                // 同一来源下点击正在播放的歌曲则切换播放/暂停，否则以当前列表作为播放列表并切换来源
                val data = adapter.items as List<DecorateNecmSongItem>
                // PlayModeState is global, so another screen that set its own source makes this
                // comparison fail.
                val currentSource = PlayModeState.current
                if (fragment.sourceType == currentSource) {
                    val current = fragment.playService?.currentSong
                    // If nothing is loaded, current is null, isSameSong is false, and the tap
                    // rebuilds the playlist.
                    val isSameSong = current != null && data[position].necmSong.wyId == current.wyId
                    if (isSameSong) {
                        val isPlaying = fragment.playService?.isPlaying()
                        // isPlaying is null when playService is null, so the else branch
                        // covers a missing service.
                        when (isPlaying) {
                            true -> fragment.playService?.pause()
                            false -> fragment.playService?.play()
                            else -> com.dream.common.AppUtils.toast("音频播放器尚未初始化")
                        }
                    } else {
                        // map keeps the item order, so position indexes the same song in the new
                        // playlist.
                        fragment.playService?.setPlaylist(
                                position,
                                data.map { it.necmSong }
                        )
                        PlayModeState.setMode(fragment.sourceType)
                    }
                } else {
                    // When the source differs, the playlist is always replaced from the clicked
                    // position, and the play source switches to this fragment's.
                    fragment.playService
                            ?.setPlaylist(position, data.map { it.necmSong })
                    PlayModeState.setMode(fragment.sourceType)
                }
            }
            else -> {
                /*这里实现歌曲的喜欢和不喜欢，点击时数据状态变更，还要知道当前点击哪条歌曲
                 1.获取当前adapter
                 2.在协程中查询本地数据库，插入或删除收藏
                */
                val songAdapter = fragment.necmSongAdapter
                // 启动协程--支持挂起函数的调用
                fragment.lifecycleScope.launch(Dispatchers.Main) { toggleLike(position, songAdapter, fragment) }
            }
        }
    }
}
