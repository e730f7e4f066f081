/*
 * Receives data for the playlist page. Type 0 hands a current song, possibly null, to
 * updateCurrentSong. Other types wrap a song list into adapter items that start with all flags
 * false. They mark the playing song, submit the items, and set like flags from a repository lookup
 * in a coroutine.
 */
package com.cyvalio.app.model.feed.discover.activity

import androidx.lifecycle.lifecycleScope
import com.cyvalio.app.model.feed.discover.likedSongIds
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.repo.LikeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playmode.PlayModeState

class PlaylistSubmitLambda(
    val activity: Ugcp2StylePlaylistActivity,
    val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (this.type) {
            0 -> {
                val currentSong = data as DecorateNecmSongBean?
                activity.updateCurrentSong(currentSong)
            }

            else -> {
                // Unchecked cast: data that is not a list throws ClassCastException here.
                val newData = data as List<DecorateNecmSongBean>
                val tmpData =
                    newData.map { source: DecorateNecmSongBean ->
                        DecorateNecmSongItem(source, false, false, false)
                    }
                // This lookup finishes after submitList below, so items are submitted unliked,
                // updated in place later and redrawn.
                activity.lifecycleScope.launch {
                    val repository = LikeRepository()
                    // Liked IDs are read on the IO dispatcher, and the result comes back to the
                    // launching context, where the items are changed.
                    val allLikes = withContext(Dispatchers.IO) { likedSongIds(repository) }
                    // These are the same item objects given to submitList, so they change in place
                    // and need the full notify below to redraw.
                    tmpData.forEach { decorate: DecorateNecmSongItem ->
                        decorate.like = allLikes.contains(decorate.necmSong.wyId)
                    }
                    activity.songAdapter.notifyDataSetChanged()
                }
                // Outside this page's play mode, every item keeps playSong and playing false.
                if (PlayModeState.current == activity.playMode) {
                    val currSong = activity.playService?.currentSong
                    tmpData.forEach {
                        // Example: if the service's current song has wyId 7, only items with wyId
                        // 7 get playSong true. Their playing flag also needs isPlaying() true, and
                        // a null service gives false.
                        val isNeedPlaying = if (currSong == null) {
                            false
                        } else {
                            it.necmSong.wyId == currSong.wyId
                        }
                        it.playSong = isNeedPlaying

                        val isCurrPlaying =
                            isNeedPlaying && (activity.playService?.isPlaying() ?: false)
                        it.playing = isCurrPlaying
                    }
                }
                activity.songAdapter.submitList(tmpData)
            }
        }
    }
}
