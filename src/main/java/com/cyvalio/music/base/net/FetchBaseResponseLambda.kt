package com.cyvalio.music.base.net

import com.bumptech.glide.BD1J0MdJw_2

class FetchBaseResponseLambda(private val vm: NetVM) {

    /**
     * Delegates to MusicListResponseLambda through i4p5uat8dI; the result type is unchanged.
     */
    suspend operator fun invoke() =
        BD1J0MdJw_2.i4p5uat8dI(MusicListResponseLambda(vm.netRepo)::invoke, false)
}
