/*
 * Converts resp through SongsToListLambda on the IO dispatcher, maps each MusicInfo through
 * vm.info2WySong and posts the result to vm._necmSongList.
 */
package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.base.net.dream.SongListData
import com.cyvalio.qcyldq.base.net.dream.MusicInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostPlaylistSongsLambda(
    private val vm: NetVM,
    private val resp: SongListData
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val songInfoList: List<MusicInfo> = withContext(Dispatchers.IO) {
            SongsToListLambda(vm, resp)(this)
        } ?: emptyList() // 处理可能为 null 的情况

        val wyUiSongs = songInfoList.map { vm.info2WySong(it) }
        // The post happens once the IO block returns, back on the caller's context.
        vm._necmSongList.postValue(wyUiSongs)
    }
}
