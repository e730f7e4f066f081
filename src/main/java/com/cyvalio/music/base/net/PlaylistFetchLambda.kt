package com.cyvalio.music.base.net

import com.bumptech.glide.BD1J0MdJw_2
import com.cyvalio.qcyldq.base.net.dream.Bbb
import com.dream.baselib.network.BaseResponse
import kotlinx.coroutines.CoroutineScope

class PlaylistFetchLambda(private val vm: NetVM, private val playlistId: Long) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResponse<Bbb> =
        BD1J0MdJw_2.i4p5uat8dI({ vm.netRepo.api.getPlaylist(playlistId) }, false)
}
