package com.cyvalio.qcyldq.base.net.necm

import androidx.annotation.Keep

@Keep
data class NecmAlbum(val picUrl: String = "")

@Keep
data class NecmArtist(val name: String = "")

@Keep
data class NecmAlbum2(val picUrl: String = "")

@Keep
data class NecmArtist2(val name: String = "")
