/*
 * Parses the recommend response; an absent result becomes an empty list, each entry holding one
 * song.
 */
package com.cyvalio.qcyldq.base.net.necm

import androidx.annotation.Keep

/** The recommended songs; code 200 is success. */
@Keep
data class NecmRecommendListBean(
    val code: Int = 0,
    val result: List<Recommend> = emptyList()
) {
    @Keep
    data class Recommend(val song: NecmSong)
}
