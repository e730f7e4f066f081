/*
 * Wraps a MediaPlayer prepared synchronously on a device URI, together with a Handler that runs a
 * task posted at construction. release removes that task, then frees the player and clears it.
 */
package localplayer

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import com.cyvalio.qcyldq.MultiCaseFactory
import app.ads.task.UiDispatchTask

/** A MediaPlayer prepared on a file of the device, polled every second while it lives. */
class LocalPlayer(context: Context, uri: Uri) {
    @JvmField
    var mediaPlayer: MediaPlayer? = MediaPlayer().apply {
        setDataSource(context, uri)
        // prepare blocks and throws when the source cannot be read, so construction fails in that
        // case.
        prepare()
    }

    @JvmField
    val handler = MultiCaseFactory(7)() as Handler
    private val poll = UiDispatchTask(this, 14)

    init {
        handler.post(poll)
    }

    fun release() {
        handler.removeCallbacks(poll)
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
