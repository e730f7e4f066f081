package com.cyvalio.qcyldq.model.playView

import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem

/** Takes the song deleted in the play view's playlist popup out of the queue. */
class PlayViewItemCallback(private val activity: Ugcp1PlayViewActivity, action: Int) :
    (DecorateNecmSongItem) -> Unit {
    override fun invoke(item: DecorateNecmSongItem) {
        activity.playService?.removeSong(item.necmSong)
    }
}
