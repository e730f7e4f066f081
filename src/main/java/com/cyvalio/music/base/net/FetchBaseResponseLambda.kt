package com.cyvalio.music.base.net

import com.dream.common.AppLog

class FetchBaseResponseLambda(private val vm: NetVM) {

    /**
     * Delegates to MusicListResponseLambda through AppLog.safeApiCall; the result type is unchanged.
     */
    suspend operator fun invoke() =
        AppLog.safeApiCall(MusicListResponseLambda(vm.netRepo)::invoke, false)
}
