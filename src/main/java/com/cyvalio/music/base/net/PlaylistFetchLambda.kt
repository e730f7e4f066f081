package com.cyvalio.music.base.net

import com.dream.common.AppLog
import com.cyvalio.qcyldq.base.net.dream.Bbb
import com.dream.baselib.network.BaseResponse
import kotlinx.coroutines.CoroutineScope

class PlaylistFetchLambda(private val vm: NetVM, private val playlistId: Long) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResponse<Bbb> =
        AppLog.safeApiCall({ vm.netRepo.api.getPlaylist(playlistId) }, false)
}
