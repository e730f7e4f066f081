package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.base.net.dream.SongListData

/** 解析歌单 */
suspend fun NetVM.parseSongs(resp: SongListData) =
    gson2DistinctMusicInfoList(
        resp
    )
