/*
 * Parses one SongListData through NetVM, keeping duplicate songs and giving null when parsing
 * fails.
 */
package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.base.net.dream.SongListData
import com.cyvalio.qcyldq.base.net.dream.MusicInfo
import kotlinx.coroutines.CoroutineScope

class SongsToListLambda(private val vm: NetVM, private val resp: SongListData) {
    suspend operator fun invoke(scope: CoroutineScope): List<MusicInfo>? = vm.gson2MusicInfoList(resp)
}
