package com.cyvalio.app.model.feed.discover.activity

import androidx.lifecycle.lifecycleScope
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.repo.LikeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.PlayMode

class PlaylistSubmitLambda(
    val activity: Ugcp2StylePlaylistActivity,
    val type: Int,
) : Function1<Any?, Unit> {

    /**
     * type 0 expects one DecorateNecmSongBean and any other type expects a list of them; a wrong
     * payload throws ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (this.type) {
            0 -> {
                val currentSong = data as DecorateNecmSongBean
                activity.updateCurrentSong(currentSong)
            }

            else -> {
                val newData = data as List<DecorateNecmSongBean>
                val tmpData =
                    newData.map { source: DecorateNecmSongBean ->
                        DecorateNecmSongItem(source, false, false, false)
                    }
                // This lookup finishes after submitList below, so items are submitted with isLike
                // false and updated in place later.
                activity.lifecycleScope.launch {
                    val repository = LikeRepository()
                    val allLikes = withContext(Dispatchers.IO) { repository.getAllLikes2() }
                    tmpData.forEach { decorate: DecorateNecmSongItem ->
                        decorate.isLike = allLikes.contains(decorate.necmSong.wyId)
                    }
                }
                // Outside this page's play mode, every item keeps isPlaySong and isPlaying false.
                if (PlayMode.current == activity.playMode) {
                    val currSong = activity.playService?.currentSong
                    tmpData.forEach {
                        val isNeedPlaying = if (currSong == null) {
                            false
                        } else {
                            it.necmSong.wyId == currSong.wyId
                        }
                        it.isPlaySong = isNeedPlaying

                        // A missing playService counts as not playing.
                        val isCurrPlaying =
                            isNeedPlaying && (activity.playService?.isPlaying ?: false)
                        it.isPlaying = isCurrPlaying
                    }
                }
                activity.songAdapter.submitList(tmpData)
            }
        }
    }
}
