package playlist

import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity

/** Plays the queue from the song tapped in the play view's playlist popup. */
class PlaylistItemCallback(private val activity: Ugcp1PlayViewActivity, action: Int) :
    (List<DecorateNecmSongItem>, Int) -> Unit {
    override fun invoke(songs: List<DecorateNecmSongItem>, position: Int) {
        activity.playService?.setPlaylist(position, songs.map { it.necmSong })
    }
}
