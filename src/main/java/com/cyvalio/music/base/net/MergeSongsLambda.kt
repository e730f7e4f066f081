package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.base.net.dream.MusicInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** 合并两份歌曲列表 */
suspend fun NetVM.mergeSongs(): List<MusicInfo> {
    return coroutineScope {
        // 第一份加载完成后才开始加载第二份
        val def1 = async { loadSongsLambda(this@mergeSongs) }.await()
        // Each async is awaited at once, so the loads run one after another and def1's songs come
        // first.
        val def2 =
            async { cachedSongsLambda(this@mergeSongs) }.await()

        def1 + def2
    }
}
