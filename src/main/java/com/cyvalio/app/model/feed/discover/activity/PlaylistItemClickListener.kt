/*
 * Handles taps on rows of a playlist page, with clickType choosing the action. A type-0 tap under
 * this page's play mode on the song the service already holds toggles pause and play. Any other
 * type-0 tap loads the whole list into the play service and makes this page's mode the global one.
 * Any other type starts a coroutine that toggles the like of the tapped row. The page's playMode,
 * playService and songAdapter are read through the activity.
 */
package com.cyvalio.app.model.feed.discover.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.OnItemClickListener
import playmode.PlayModeState

class PlaylistItemClickListener(
    val activity: Ugcp2StylePlaylistActivity,
    val clickType: Int,
) : OnItemClickListener {


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.clickType) {
            0 -> {
                val data = adapter.items
                // The service's current song only counts when the global mode already matches this
                // page; otherwise this page's list always replaces what is queued.
                if (PlayModeState.current == activity.playMode) {
                    var clickIsCurrentPlaySong = true
                    val currentSong = activity.playService?.currentSong
                    // A missing current song, including a null playService, counts as a different
                    // song, so the tap loads the list.
                    if (currentSong == null) {
                        clickIsCurrentPlaySong = false
                    } else {
                        // 当前点击的这首歌是否是当前正在播放的歌
                        val clickSong = (data[position] as DecorateNecmSongItem).necmSong
                        // Songs are matched by wyId, not by identity, so a refreshed item for the
                        // same track still toggles playback.
                        clickIsCurrentPlaySong =
                            clickSong.wyId == currentSong.wyId
                    }
                    if (clickIsCurrentPlaySong) {  // 如果点击的是当前正在播放的歌
                        // 验证播放服务是否初始化
                        val isPlaying: Boolean? = activity.playService?.isPlaying()

                        // isPlaying() is null only when playService is null, so the toast covers
                        // an absent service.
                        if (isPlaying == null) {
                            com.dream.common.AppUtils.toast("音频播放器尚未初始化")
                        } else if (isPlaying) {    // 正在播放则暂停
                            activity.playService?.pause()
                        } else {    // 否则继续播放
                            activity.playService?.play()
                        }
                    } else {    // 如果点击的不是当前播放的歌
                        // Every adapter item is mapped to its song, and position is the start
                        // index; any item that is not a DecorateNecmSongItem makes the cast throw.
                        activity.playService?.setPlaylist(
                            position,
                            data.map { (it as DecorateNecmSongItem).necmSong })

                        // 设置播放模式
                        PlayModeState.setMode(activity.playMode)
                    }
                } else {   // 当前播放模式不是本页的模式
                    activity.playService?.setPlaylist(
                        position,
                        data.map { (it as DecorateNecmSongItem).necmSong })

                    // 设置播放模式
                    PlayModeState.setMode(activity.playMode)
                }
                return
            }

            else -> {
                // 在主线程协程中处理收藏状态
                val songAdapter = activity.songAdapter
                // The launch is tied to the activity's lifecycle and runs on the main thread, so
                // it is cancelled if the page is destroyed.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    toggleLike(songAdapter, position, activity)
                }
                return
            }
        }
    }
}
