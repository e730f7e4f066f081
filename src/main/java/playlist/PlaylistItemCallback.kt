/*
 * A function object that takes a song list and a tapped index and asks the play service, when
 * there is one, to play those songs from that index. The secondary constructor reads the
 * activity's service anew on every call.
 */
package playlist

import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity

/** Plays the queue from the song tapped in a playlist popup (the play view's or the bottom bar's). */
class PlaylistItemCallback(private val playService: () -> UgcpWySongPlayService?) :
    (List<DecorateNecmSongItem>, Int) -> Unit {
    constructor(activity: Ugcp1PlayViewActivity, action: Int) : this({ activity.playService })

    override fun invoke(songs: List<DecorateNecmSongItem>, position: Int) {
        playService()?.setPlaylist(position, songs.map { it.necmSong })
    }
}
