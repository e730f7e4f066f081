/*
 * Parses the response on the IO dispatcher, maps entries through info2WySong and posts them to
 * _necmSongList.
 */
package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.base.net.dream.SongListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取歌曲
 */
suspend fun NetVM.loadRandomSongs(resp: SongListData) {
  // A null parse result posts an empty list.
  val musicInfos = withContext(Dispatchers.IO) {
      gson2MusicInfoList(resp)
  }?.let { takeRandomDistinctOptimized(it, 80) } ?: emptyList()

  val value = musicInfos.map {
    info2WySong(it)
  }
  _necmSongList.postValue(value)
}
