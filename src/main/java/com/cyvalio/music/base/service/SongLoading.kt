/*
 * Play-service helpers. One stores a history row stamped with the current time; the other fetches
 * a song's url on IO and starts the player with it.
 */
package com.cyvalio.music.base.service

import android.content.Context
import androidx.media3.common.MediaItem
import com.dream.common.AppLog
import com.cyvalio.music.base.net.NetRepo
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.bean.PlayHistoryBean
import com.cyvalio.qcyldq.base.databse.repo.PlayHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Records [song] in the play history, as played now. */
suspend fun recordPlayHistory(context: Context, song: DecorateNecmSongBean) {
    PlayHistoryRepository().playHistoryDao.insertPlayHistory(
        PlayHistoryBean(song.wyId, song.name, song.author, song.duration, song.picUrl, System.currentTimeMillis(), song.dreamUrl)
    )
}

/** Asks the server where [song] plays from, then plays it from there unless another song became current meanwhile. */
suspend fun UgcpWySongPlayService.loadSongDetail(song: DecorateNecmSongBean, name: String) {
    // When the server gives no detail, NetRepo hands back the song itself, so a url the song
    // already held is used as is.
    val detail = withContext(Dispatchers.IO) { NetRepo().getSongDetail(song) }
    if (detail.dreamUrl.isEmpty()) {
        AppLog.logError("没有歌曲地址: $name")
        return
    }
    // The url is stored on the passed song before the current-song check, so a song that was
    // skipped meanwhile still keeps it.
    song.dreamUrl = detail.dreamUrl
    // This is an identity check, so an equal but separate copy of the song counts as a different
    // song.
    if (currentSong !== song) return
    player?.apply {
        setMediaItem(MediaItem.fromUri(detail.dreamUrl))
        prepare()
        play()
    }
}
