package com.cyvalio.qcyldq.model.feed.home.activity

import android.view.View
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.bean.PlayHistoryBean
import com.cyvalio.qcyldq.model.feed.home.activity.LikedSongIds
import com.cyvalio.qcyldq.model.feed.home.activity.PlayModes

/**
 * action selects which callback this instance handles. data is cast unchecked, so the caller must
 * pass the matching type.
 */
class HistoryListCallback(
    private val activity: Ugcp1MineHistoryListActivity,
    private val action: Int
) : (Any?) -> Unit {

    // 0: current song changed, else: play history list loaded
    override fun invoke(data: Any?) {
        when (action) {
            0 -> {
                val playSong = data as DecorateNecmSongBean
                activity.refreshPlayState(playSong)
            }
            else -> {
                val historyList = data as List<PlayHistoryBean>
                val binding = activity.getBinding()
                if (historyList.isEmpty()) {
                    binding.listBlank.blankView.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the list's layout space while the blank
                    // view shows.
                    binding.recyclerView.visibility = View.INVISIBLE
                } else {
                    binding.listBlank.blankView.visibility = View.INVISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    val sourceCollection = historyList
                    val destination = ArrayList<DecorateNecmSongItem>(
                        sourceCollection.size
                    )
                    for (item in sourceCollection) {
                        val newItem = DecorateNecmSongBean(
                            item.wyId,
                            item.name,
                            item.author,
                            item.duration,
                            item.picUrl,
                            dreamUrl = item.dreamUrl
                        )
                        if (item.wyId in LikedSongIds.ids) {
                            newItem.songPath = "file:///android_asset/${item.name}.mp3"
                        }
                        destination.add(DecorateNecmSongItem(newItem))
                    }
                    val convertedList = destination
                    // Reloaded items inherit manage mode from the header title, so a reload during
                    // editing keeps the checkboxes but clears the selections.
                    val manageState = binding.header.title.text == activity.doneLabel
                    convertedList.forEach {
                        it.manage = manageState
                        it.editSelect = false
                        it.like = true
                    }
                    // Play markers are set only when the player's source is the history list;
                    // otherwise they keep their defaults.
                    if (PlayModes.HISTORY == activity.sourceType) {
                        val playingSong = activity.playService?.getCurrentSong()
                        for (song in convertedList) {
                            song.playSong = playingSong != null && song.necmSong.wyId == playingSong.wyId
                            song.playing = song.playSong && activity.playService?.isPlaying() == true
                        }
                    }
                    activity.getAdapter().submitList(convertedList, null)
                }
            }
        }
    }
}
