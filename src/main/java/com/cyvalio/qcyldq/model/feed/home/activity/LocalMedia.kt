/*
 * Holds device-media helpers: a music-folder scan that starts as soon as its helper is built, and
 * the media kind tag.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.app.Activity
import android.media.MediaScannerConnection
import android.os.Environment

object LocalMedia {
    /** Asks the media scanner to index the device's music folder, so new songs are found. */
    class LocalSongHelper(activity: Activity) {
        init {
            val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            // With null MIME types and a null callback, nothing reports when the scan finishes.
            MediaScannerConnection.scanFile(activity, arrayOf(music.path), null, null)
        }
    }

    enum class MediaKind {
        AUDIO
    }
}
