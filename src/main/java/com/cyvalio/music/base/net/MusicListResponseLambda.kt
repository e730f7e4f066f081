/*
 * Exposes netRepo.api.getMusicList as a suspend callable returning the raw Retrofit response,
 * which FetchBaseResponseLambda passes to safeApiCall.
 */
package com.cyvalio.music.base.net

import com.dream.baselib.network.BaseResponse
import com.cyvalio.qcyldq.base.net.dream.SongListData
import retrofit2.Response

class MusicListResponseLambda(private val netRepo: NetRepo) {

    suspend operator fun invoke(): Response<BaseResponse<SongListData>> =
        netRepo.api.getMusicList()
}
