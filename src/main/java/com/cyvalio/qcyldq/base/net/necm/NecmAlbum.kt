/*
 * Small JSON shapes for album cover and artist name; absent keys leave empty strings.
 */
package com.cyvalio.qcyldq.base.net.necm

import androidx.annotation.Keep

@Keep
data class NecmAlbum(val picUrl: String = "")

@Keep
data class NecmArtist(val name: String = "")

@Keep
class NecmLongKeyAlbum

@Keep
class NecmLongKeyArtist
