/*
 * A namespace for the record describing one media file found on the device.
 */
package com.cyvalio.qcyldq.tools

import com.cyvalio.qcyldq.model.feed.home.activity.LocalMedia

object FileScanners {
    /** A media file found on the device; [modified] is in seconds, [duration] in milliseconds. */
    class FileInfo(
        val id: Long,
        val name: String,
        val size: Long,
        val modified: Long,
        val mime: String,
        val path: String,
        val kind: LocalMedia.MediaKind
    ) {
        /**
         * duration, artist and album are filled after construction. Until then, duration is 0 and
         * the other two are null.
         */
        var duration: Long = 0
        var artist: String? = null
        var album: String? = null
    }
}
