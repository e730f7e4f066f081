/*
 * Removes a deleted playlist item's song from the play service's queue, reading the service only
 * at call time.
 */
package com.cyvalio.qcyldq.model.playView

import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem

/** Takes the song deleted in a playlist popup (the play view's or the bottom bar's) out of the queue. */
class PlayViewItemCallback(private val playService: () -> UgcpWySongPlayService?) :
    (DecorateNecmSongItem) -> Unit {
    /**
     * The activity's playService is read at each call, so a service bound after construction is
     * still seen.
     */
    constructor(activity: Ugcp1PlayViewActivity, action: Int) : this({ activity.playService })

    override fun invoke(item: DecorateNecmSongItem) {
        // Nothing happens while the service is null.
        playService()?.removeSong(item.necmSong)
    }
}
