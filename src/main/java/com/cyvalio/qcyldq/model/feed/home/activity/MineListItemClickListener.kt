/*
 * Handles taps on song rows in three "mine" list screens and in the playlist popup, choosing the
 * behaviour from listType and casting owner to match. On a list screen, a tap outside manage mode
 * does one of two things. If the tapped song is already current in the same play mode, it toggles
 * pause and play. Otherwise it gives the play service the whole visible list, starting at the
 * tapped row, and records the mode in PlayModeState. In the popup, a tap removes the row instead.
 * If owner and listType do not match, the cast throws.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.view.View
import com.dream.common.AppUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.model.feed.home.popup.Ugcp1PlaylistPopup
import listener.OnItemClickListener
import playmode.PlayModeState

class MineListItemClickListener(val owner: Any, val listType: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item may be null; every branch asserts it is non-null.
        val item = adapter.getItem(position) as DecorateNecmSongItem?
        when (listType) {
            // listType 0, 1 and 2 expect owner to be the download, history and like list
            // activities. Any other value expects the playlist popup.
            0 -> { // 下载列表
                val activity = owner as Ugcp1MineDownloadListActivity
                // Rows in manage mode are ignored here, so clicks made while selecting never start
                // playback.
                if (!item!!.isManage) {
                    @Suppress("UNCHECKED_CAST")
                    val playlist = adapter.items as List<DecorateNecmSongItem>
                    // The current song can only belong to this list when the global play mode
                    // already equals this screen's source. Otherwise the list is reloaded.
                    if (PlayModeState.current == activity.sourceType) {
                        val service = activity.playService
                        val current = service?.currentSong
                        // Songs are matched by wyId, not by object identity. Example: rows A, B
                        // and C with B playing in this mode; tapping index 1 pauses B, while
                        // tapping index 2 loads [A, B, C] starting at C.
                        if (current != null && playlist[position].necmSong.wyId == current.wyId) {
                            val isPlaying = service?.isPlaying()
                            // isPlaying is null only when playService is null, because the safe
                            // call short-circuits. That case shows the not-initialised toast.
                            if (isPlaying == null) {
                                AppUtils.toast("音频播放器尚未初始化")
                            } else if (isPlaying) {
                                service?.pause()
                            } else {
                                service?.play()
                            }
                        } else {
                            // The mode is set after the playlist is handed over. If service is
                            // null the call is skipped, but the mode still changes.
                            service?.setPlaylist(position, playlist.map { it.necmSong })
                            PlayModeState.setMode(activity.sourceType)
                        }
                    } else {
                        activity.playService?.setPlaylist(position, playlist.map { it.necmSong })
                        PlayModeState.setMode(activity.sourceType)
                    }
                }
            }
            1 -> { // 历史记录
                val activity = owner as Ugcp1MineHistoryListActivity
                if (!item!!.isManage) {
                    @Suppress("UNCHECKED_CAST")
                    val playlist = adapter.items as List<DecorateNecmSongItem>
                    if (PlayModeState.current == activity.sourceType) {
                        val service = activity.playService
                        val current = service?.currentSong
                        if (current != null && playlist[position].necmSong.wyId == current.wyId) {
                            val isPlaying = service?.isPlaying()
                            if (isPlaying == null) {
                                AppUtils.toast("音频播放器尚未初始化")
                            } else if (isPlaying) {
                                service?.pause()
                            } else {
                                service?.play()
                            }
                        } else {
                            service?.setPlaylist(position, playlist.map { it.necmSong })
                            PlayModeState.setMode(activity.sourceType)
                        }
                    } else {
                        activity.playService?.setPlaylist(position, playlist.map { it.necmSong })
                        PlayModeState.setMode(activity.sourceType)
                    }
                }
            }
            2 -> { // 喜欢列表
                val activity = owner as Ugcp1MineLikeListActivity
                if (!item!!.isManage) {
                    @Suppress("UNCHECKED_CAST")
                    val playlist = adapter.items as List<DecorateNecmSongItem>
                    // This branch compares and records playlistType, not sourceType, as the like
                    // list's mode key.
                    if (PlayModeState.current == activity.playlistType) {
                        val service = activity.playService
                        val current = service?.currentSong
                        if (current != null && playlist[position].necmSong.wyId == current.wyId) {
                            val isPlaying = service?.isPlaying()
                            if (isPlaying == null) {
                                AppUtils.toast("音频播放器尚未初始化")
                            } else if (isPlaying) {
                                service?.pause()
                            } else {
                                service?.play()
                            }
                        } else {
                            service?.setPlaylist(position, playlist.map { it.necmSong })
                            PlayModeState.setMode(activity.playlistType)
                        }
                    } else {
                        activity.playService?.setPlaylist(position, playlist.map { it.necmSong })
                        PlayModeState.setMode(activity.playlistType)
                    }
                }
            }
            else -> { // 播放列表
                val popup = owner as Ugcp1PlaylistPopup
                // The callback receives the row before it is removed from the adapter, and then
                // the popup closes. A null callback skips the notification, but the row is still
                // removed.
                popup.onPlayListItemRemoveListener?.invoke(item!!)
                adapter.removeAt(position)
                popup.dismiss()
            }
        }
    }
}
