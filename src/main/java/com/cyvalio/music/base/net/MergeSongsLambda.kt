package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.base.net.dream.MusicInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** 合并两份歌曲列表 */
suspend fun NetVM.mergeSongs(): List<MusicInfo> {
    return coroutineScope {
        // 第一份加载完成后才开始加载第二份
        val topSongs = async { loadSongsLambda(this@mergeSongs) }.await()
        // Each async is awaited at once, so the loads run one after another and the top songs come
        // first.
        val serverSongs =
            async { cachedSongsLambda(this@mergeSongs) }.await()

        topSongs + serverSongs
    }
}
