package com.cyvalio.qcyldq.base.net.dream

import androidx.annotation.Keep
import com.google.gson.JsonArray

/** A page of songs as the server sends it: the songs stay raw JSON until NetVM parses them. */
@Keep
data class SongListData(
    val list: JsonArray? = null
)
