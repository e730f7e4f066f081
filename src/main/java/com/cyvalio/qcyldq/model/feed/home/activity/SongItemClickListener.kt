/*
 * Handles taps on a drive playlist's song rows by the mode code fixed at construction. Mode 0
 * compares the activity's currentDrive with the global PlayModeState.current. If the tapped song
 * is already current, it only toggles play or pause; otherwise it hands the list to the play
 * service and records this playlist as the mode. Any other mode toggles the row's like state.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.OnItemClickListener
import playmode.PlayModeState

/**
 * 歌曲条目点击监听器
 * 处理歌曲列表项的点击事件
 * mode: 0-播放点击的歌曲, 其它-在主线程协程中处理点击项
 */
class SongItemClickListener(
    @JvmField val activity: Ugcp1DrivePlaylistActivity,
    @JvmField val mode: Int
) : OnItemClickListener {

    /**
     * 处理点击事件
     * @param adapter 歌曲列表适配器
     * @param view 点击的视图
     * @param position 点击的位置
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The items are cast to DecorateNecmSongItem below, so every item in this adapter must be
        // of that type.
        val list = adapter.items
        when (mode) {
            // 直接播放模式
            0 -> {
                // 判断当前播放模式是否为本页面的播放模式
                if (activity.currentDrive == PlayModeState.current) {
                    // 若点击的是当前播放的歌曲，切换播放/暂停状态
                    if (activity.playService?.currentSong?.wyId == (list[position] as DecorateNecmSongItem).necmSong.wyId) {
                        // playing is null only when playService is null, because the safe call
                        // stops there, and that case shows the toast.
                        val playing = activity.playService?.isPlaying()
                        if (playing == null) {
                            com.dream.common.AppUtils.toast("音频播放器尚未初始化")
                        } else if (playing) {
                            activity.playService?.pause()
                        } else {
                            activity.playService?.play()
                        }
                    }
                    // 点击的是其它歌曲, 切歌并播放
                    else {
                        // The whole list is sent with the tapped index as the start, so tapping
                        // the third of ten rows passes 2 and all ten songs.
                        activity.playService?.setPlaylist(position, (list as List<DecorateNecmSongItem>).map { it.necmSong })
                        // 更新当前播放模式
                        PlayModeState.setMode(activity.currentDrive)
                    }
                } else {
                    // 播放模式不同，重新设置播放列表
                    activity.playService?.setPlaylist(position, (list as List<DecorateNecmSongItem>).map { it.necmSong })
                    // 更新当前播放模式
                    PlayModeState.setMode(activity.currentDrive)
                }
            }
            // 其它模式：在主线程协程中处理点击项
            else -> {
                val songAdapter = activity.songAdapter
                // The coroutine runs on the main thread in the activity's lifecycle scope, so it
                // is cancelled when the activity is destroyed. It uses the activity's songAdapter,
                // not the adapter passed in.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.toggleLike(songAdapter, position)
                }
            }
        }
    }
}
