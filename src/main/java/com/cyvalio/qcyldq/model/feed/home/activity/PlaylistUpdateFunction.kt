/*
 * Handles values observed by the drive playlist screen. Kind 0 passes one song, or null, to
 * updatePlayingState. Any other kind wraps the list in items, then syncs them with the play
 * service. It then submits them to the adapter.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import androidx.lifecycle.lifecycleScope
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import kotlinx.coroutines.launch
import playmode.PlayModeState

// kind 为 0 时处理单首歌曲，否则处理整个歌曲列表
class PlaylistUpdateFunction(
    val activity: Ugcp1DrivePlaylistActivity, val kind: Int
) : (Any?) -> Unit {
    /**
     * kind fixes the type value must have. A mismatched type throws ClassCastException at the cast.
     */
    override operator fun invoke(value: Any?) {when(kind){
        0->{
            val update = value as com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean?
            activity.updatePlayingState(update)}
        else->{
            val songs = value as kotlin.collections.List<com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean>
            val items = songs.map { song ->
                DecorateNecmSongItem(song, false, false, false)
            }

            // The launched coroutine may finish after submitList below, so the whole adapter is
            // redrawn once like status is loaded.
            activity.lifecycleScope.launch {
                loadLikeStatus(items)
                activity.songAdapter.notifyDataSetChanged()
            }

            // The drive recorded in PlayModeState decides whether the service playlist is kept or
            // replaced.
            when (activity.currentDrive) {
                PlayModeState.current -> {
                    // 与全局记录的 drive 相同：只更新播放标记
                    val currentSong = activity.playService?.currentSong
                    // If playService is null, every item ends with playing false.
                    items.forEach { item ->
                        item.playSong = item.necmSong.wyId == currentSong?.wyId
                        // For example, if the service is on the song with wyId 5 but paused, item
                        // 5 gets playSong true and playing false.
                        item.playing =
                            item.playSong && activity.playService?.isPlaying() == true
                    }
                }

                else -> {
                    // 不同：重设播放列表并记录当前 drive
                    activity.playService?.setPlaylist(
                        position = 0,
                        songs = items.map { it.necmSong })
                    // Recording the drive here makes the next list for the same drive only refresh
                    // flags and not reset the playlist.
                    PlayModeState.setMode(activity.currentDrive)
                }
            }

            activity.songAdapter.submitList(items)
        }
    }
    }
}
