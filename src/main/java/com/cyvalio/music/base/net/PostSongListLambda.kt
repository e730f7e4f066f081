/*
 * Converts resp with vm.gson2DistinctMusicInfoList on the IO dispatcher, maps each item through
 * vm.info2WySong and posts the list to vm._necmSongList.
 */
package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.base.net.dream.SongListData
import com.cyvalio.qcyldq.base.net.dream.MusicInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostSongListLambda(
    private val vm: NetVM,
    private val resp: SongListData
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 在调度器上把 gson 数据转换为 List<MusicInfo>
        val list: List<MusicInfo> = withContext(Dispatchers.IO) {
            vm.gson2DistinctMusicInfoList(resp)
        } ?: emptyList()

        // map keeps the converted order, and an empty result is still posted.
        val wyUiSongs = list.map { vm.info2WySong(it) }
        vm._necmSongList.postValue(wyUiSongs)
    }
}
