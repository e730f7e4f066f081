/*
 * Fetches one playlist by id through NetVM's shared API. The call goes through safeApiCall, so the
 * result is a BaseResponse rather than a Retrofit Response.
 */
package com.cyvalio.music.base.net

import com.dream.common.AppLog
import com.cyvalio.qcyldq.base.net.dream.SongListData
import com.dream.baselib.network.BaseResponse
import kotlinx.coroutines.CoroutineScope

class PlaylistFetchLambda(private val vm: NetVM, private val playlistId: Long) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResponse<SongListData> =
        AppLog.safeApiCall({ vm.netRepo.api.getPlaylist(playlistId) }, false)
}
