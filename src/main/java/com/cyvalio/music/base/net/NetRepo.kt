/*
 * Wraps the lazily created ApiService and turns a song-detail answer into an updated copy of the
 * song.
 */
package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.MultiCaseFactory
import api.ApiService
import com.dream.common.AppLog
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean

/** The music server. */
class NetRepo {
    @Suppress("UNCHECKED_CAST")
    val api: ApiService by lazy(MultiCaseFactory(13)) as Lazy<ApiService>

    /** [song] with the url it downloads and plays from; unchanged when the server has none. */
    suspend fun getSongDetail(song: DecorateNecmSongBean): DecorateNecmSongBean {
        // When safeApiCall's result carries no data, the passed object itself is returned, not a
        // copy.
        val detail = AppLog.safeApiCall({ api.getSongDetail(song.wyId) }, false).data ?: return song
        // songPath is reassigned after copy so the new object keeps the original's local path
        // alongside the new url.
        return song.copy(dreamUrl = detail.url).also { it.songPath = song.songPath }
    }
}
