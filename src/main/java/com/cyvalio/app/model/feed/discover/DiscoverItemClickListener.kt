/*
 * Handles taps in the discover screen's two lists. A song tap gives the whole song list to the
 * fragment's play service, starting at the tapped position, and then opens the player. A style tap
 * starts the style playlist screen with the tapped bean. The fragment supplies the play service,
 * the source type and the context, so it must be attached when a tap arrives.
 */
package com.cyvalio.app.model.feed.discover

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.bean.DriveBean
import com.cyvalio.app.model.feed.discover.activity.Ugcp2StylePlaylistActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.OnItemClickListener
import playmode.PlayModeState

/**
 * type 0 means a song row, and every item must then be a DecorateNecmSongItem. Any other value
 * takes the style branch, which casts the item to DriveBean.
 */
class DiscoverItemClickListener(
    private val fragment: Ugcp2DiscoverFragment,
    private val type: Int
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            when (type) {
                // 歌曲点击播放
                0 -> {
                    val list = adapter.items
                    // The playlist is replaced unless this list is already the play source and the
                    // tapped song is the one playing. For example, tapping the row whose wyId
                    // equals the current song's wyId leaves playback untouched.
                    if (PlayModeState.current == sourceType) {
                        val currentSong = playService?.currentSong
                        if (currentSong == null || (list[position] as DecorateNecmSongItem).necmSong.wyId != currentSong.wyId) {
                            playService?.setPlaylist(
                                position, list.map { (it as DecorateNecmSongItem).necmSong }
                            )
                            PlayModeState.setMode(sourceType)
                        }
                    } else {
                        playService?.setPlaylist(
                            position, list.map { (it as DecorateNecmSongItem).necmSong }
                        )
                        PlayModeState.setMode(sourceType)
                    }
                    // The player screen opens on Main, 200 ms later, whether or not the playlist
                    // changed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        delayedOpenPlayView(this@with)
                    }
                }
                // 风格
                else -> {
                    val itemBean = adapter.getItem(position) as DriveBean
                    //笔记：跳转到风格界面
                    val intent =
                        Intent(
                            requireContext(),
                            Ugcp2StylePlaylistActivity::class.java
                        )
                    val bundle = Bundle()
                    // The tapped style goes to the style screen in the Bundle under the key
                    // "drive_bean".
                    bundle.putParcelable("drive_bean", itemBean)
                    intent.putExtras(bundle)
                    requireActivity().startActivity(intent)
                }
            }
        }
    }
}
