/*
 * Loads the song list through AppLog.safeApiCall and converts its data with vm.gson2MusicInfoList,
 * giving an empty list when data is missing.
 */
package com.cyvalio.music.base.net

import com.dream.common.AppLog
import com.cyvalio.qcyldq.base.net.dream.SongListData
import com.cyvalio.qcyldq.base.net.dream.MusicInfo
import kotlinx.coroutines.CoroutineScope

class LoadSongsLambda(private val vm: NetVM) {

    suspend operator fun invoke(scope: CoroutineScope): List<MusicInfo> {
        val repo = vm.netRepo
        val result = AppLog.safeApiCall(ListResponseLambda(repo)::invoke, false)
        val songListData: SongListData? = result.data
        return if (songListData != null) {
            // A null result from the conversion also becomes an empty list.
            vm.gson2MusicInfoList(songListData) ?: listOf()
        } else listOf()
    }
}
