package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取推荐歌单
 */
suspend fun NetVM.recommendSongs() {
    // The first request claims the first run, so the list asked for first (the home tab's, as the
    // tabs start together) is the one that carries the asset songs.
    val firstRun = PlayConstants.FirstRunFlags.firstRun
    PlayConstants.FirstRunFlags.firstRun = false
    val bean = withContext(Dispatchers.IO) {
        recommendListLambda(this@recommendSongs)
    }
    // A non-200 code posts nothing and leaves the first-run flag set.
    if (bean.code == 200) {
        val wySongList = bean.result.map { it.song }

        val allList = wySongList.map { song ->
            DecorateNecmSongBean(
                wyId = song.id,
                name = song.name,
                author = song.artists.firstOrNull()?.name ?: "未知",
                duration = song.duration,
                picUrl = song.album.picUrl
            )
        }

        // Only the first run's response carries asset songs,
        // followed by just two network songs.
        val listToPost = if (firstRun) {
            // 只在首次启动时挂入资产歌曲
            PlayConstants.FirstRunFlags.firstRun = false
            val assetSongs = generateAssetSong()
            // 资产歌曲在前，网络歌曲在后
            assetSongs + allList.take(2)
        } else {
            // 正常推送完整的 allList
            allList
        }

        _necmSongList.postValue(listToPost)

        // Both sizes are always equal here, since allList maps every result.
        com.dream.common.AppLog.logInfo("测试: getRecommendList: originalSize: ${bean.result.size} filterSize: ${allList.size}")
    } else {
        PlayConstants.FirstRunFlags.firstRun = firstRun
        com.dream.common.AppLog.logError("测试: getRecommendList失败: $bean")
    }
}
