/*
 * Handles two kinds of results for the history list screen, picked by the action code given at
 * construction: a new current song, which goes to the activity's refreshPlayState, or a loaded
 * play history list, which becomes adapter items. For a list, an empty result shows the blank
 * placeholder instead of the recycler view. Otherwise each row becomes a song item, with rows
 * whose wyId is in AssetSongs.ids pointed at a bundled asset mp3, and every item gets its manage,
 * selection, like and play flags before going to the activity's adapter.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.view.View
import asset.AssetSongs
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.bean.PlayHistoryBean
import playmode.PlayModeState

class HistoryListCallback(
    private val activity: Ugcp1MineHistoryListActivity,
    private val action: Int
) : (Any?) -> Unit {

    // 0: current song changed, else: play history list loaded
    override fun invoke(data: Any?) {
        when (action) {
            0 -> {
                // Action 0 expects a DecorateNecmSongBean as its payload; any other type fails
                // this cast.
                val playSong = data as DecorateNecmSongBean
                activity.refreshPlayState(playSong)
            }
            else -> {
                val historyList = data as List<PlayHistoryBean>
                val binding = activity.binding
                if (historyList.isEmpty()) {
                    binding.listBlank.root.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.INVISIBLE
                } else {
                    binding.listBlank.root.visibility = View.INVISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    val items = ArrayList<DecorateNecmSongItem>(
                        historyList.size
                    )
                    for (item in historyList) {
                        val newItem = DecorateNecmSongBean(
                            item.wyId,
                            item.name,
                            item.author,
                            item.duration,
                            item.picUrl,
                            dreamUrl = item.dreamUrl
                        )
                        if (item.wyId in AssetSongs.ids) {
                            newItem.songPath = "file:///android_asset/${item.name}.mp3"
                        }
                        items.add(DecorateNecmSongItem(newItem))
                    }
                    // Reloaded items inherit manage mode from the header's manage label, so a reload
                    // during editing keeps the checkboxes but clears the selections.
                    val manageState = binding.vHead.subtitleText.text == activity.doneLabel
                    items.forEach {
                        it.isManage = manageState
                        it.isEditSelect = false
                        it.like = true
                    }
                    // Play flags are set only when the active play source matches this screen's
                    // source type; otherwise items keep their constructor defaults.
                    if (PlayModeState.current == activity.sourceType) {
                        val playingSong = activity.playService?.currentSong
                        for (song in items) {
                            song.playSong = playingSong != null && song.necmSong.wyId == playingSong.wyId
                            // An item counts as playing only if it is the current song and the
                            // service reports isPlaying, so a null service leaves it false.
                            song.playing = song.playSong && activity.playService?.isPlaying() == true
                        }
                    }
                    activity.songAdapter.submitList(items)
                }
            }
        }
    }
}
