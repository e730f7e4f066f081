/*
 * A namespace for the state the local song screen builds once its player exists.
 */
package com.cyvalio.qcyldq.model.playView

import android.media.MediaPlayer
import android.os.Handler

object LocalPlayback {
    /** The local play view's player, the position it paused at, and its progress poll. */
    class PlayerHolder(
        @JvmField val player: MediaPlayer?,
        @JvmField val handler: Handler,
        @JvmField val progressTask: Runnable
    ) {
        /**
         * Starts at 0 and is moved to the dropped progress whenever the user finishes a seek.
         */
        @JvmField
        var position = 0
    }
}
