package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.base.net.dream.Bbb

/** 解析歌单 */
suspend fun NetVM.parseSongs(resp: Bbb) =
    gson2MusicInfoList2(
        resp
    )
