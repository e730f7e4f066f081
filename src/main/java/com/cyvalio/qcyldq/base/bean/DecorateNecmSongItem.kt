/*
 * Wraps a song with the flags one list row needs; they are plain mutable fields that list screens
 * flip and click handling reads.
 */
package com.cyvalio.qcyldq.base.bean

/**
 * A song row: [playSong] it is the current song, [playing] it is sounding, [like] it is liked,
 * [isManage] its list is in manage mode, [isEditSelect] it is selected there, [isDownload] it is
 * downloaded.
 */
class DecorateNecmSongItem(
    val necmSong: DecorateNecmSongBean,
    var playSong: Boolean = false,
    var playing: Boolean = false,
    var like: Boolean = false,
    var isDownload: Boolean = false,
    var isEditSelect: Boolean = false
) {
    var isManage: Boolean = false
}
