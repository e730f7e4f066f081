/*
 * Gson model of a song whose JSON uses the full keys "duration", "album" and "artists", with a
 * long ID.
 */
package com.cyvalio.qcyldq.base.net.necm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NecmLongKeySong(
    @SerializedName("id") val id: Long,// 网易云歌曲ID
    @SerializedName("name") val name: String,//歌曲名称
    @SerializedName("duration") val duration: Long,// 时长
    @SerializedName("fee") val fee: Int,//付费类型
    @SerializedName("album") val album: NecmLongKeyAlbum,
    @SerializedName("artists") val artists: List<NecmLongKeyArtist>
)
