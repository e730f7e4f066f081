package com.cyvalio.qcyldq.base.net.dream

import androidx.annotation.Keep

/** One song of the server; [url] is set only in a song's detail. */
@Keep
data class MusicInfo(
    val id: Long = 0,
    val name: String = "",
    val singer: String = "",
    val duration: Long = 0,
    val cover: String = "",
    val url: String = ""
)
