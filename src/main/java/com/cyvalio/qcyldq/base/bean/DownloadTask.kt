/*
 * Pairs a queued song with its target file; retryCount starts at zero.
 */
package com.cyvalio.qcyldq.base.bean

/** A song waiting in the download queue, the file it is saved to, and its failed attempts. */
class DownloadTask(val necmSong: DecorateNecmSongBean, val savePath: String) {
    var retryCount = 0
}
