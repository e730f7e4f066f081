/*
 * Gson model of a song that reads the short JSON keys "dt", "al" and "ar" into readable property
 * names.
 */
package com.cyvalio.qcyldq.base.net.necm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NecmSong(
    @SerializedName("id") val id: Long,// 网易云歌曲ID
    @SerializedName("name") val name: String,//歌曲名称
    @SerializedName("dt") val duration: Long,//时长
    @SerializedName("fee") val fee: Int,//付费类型
    @SerializedName("al") val album: NecmAlbum,
    @SerializedName("ar") val artists: List<NecmArtist>
)
