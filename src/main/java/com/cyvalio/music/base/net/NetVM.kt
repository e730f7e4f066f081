/*
 * Fetches song lists from the server, converts each MusicInfo into a DecorateNecmSongBean and
 * posts the result on one shared LiveData. Whichever request posts last decides what observers
 * see. Public entry points launch in viewModelScope and return at once. The top-level helpers
 * below do the suspending fetch and parse work. Gson reads the songs from SongListData.list, and a
 * parse error is logged and becomes null.
 */
package com.cyvalio.music.base.net

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvalio.qcyldq.MultiCaseFactory
import asset.AssetSongs
import com.dream.common.AppLog
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.net.dream.SongListData
import com.cyvalio.qcyldq.base.net.dream.MusicInfo
import com.cyvalio.qcyldq.base.net.necm.NecmRecommendListBean
import com.dream.baselib.network.BaseResponse
import com.dream.baselib.utils.GsonHolder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import utils.pickItems

/** Songs from the music server; every list a request brings is posted on [necmSongList]. */
class NetVM : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val netRepo by lazy(MultiCaseFactory(19)) as Lazy<NetRepo>

    val _necmSongList = MutableLiveData<List<DecorateNecmSongBean>>()
    /**
     * Both names refer to the same object; necmSongList only narrows the type observers see.
     */
    val necmSongList: LiveData<List<DecorateNecmSongBean>> = _necmSongList

    /** The recommended songs (the bundled songs first on the first run). */
    fun getDreamDiscoverList() {
        viewModelScope.launch { recommendSongs() }
    }

    /** The songs of playlist [playlistId]. */
    fun getDreamPlayList(playlistId: Int) {
        viewModelScope.launch { FilterPlaylistLambda(this@NetVM, PLAYLIST_SIZE, playlistId.toLong())() }
    }

    /** The top songs followed by every song of the server. */
    fun getDreamTopListWithOwn() {
        viewModelScope.launch { _necmSongList.postValue(mergeSongs().map { info2WySong(it) }) }
    }

    /** Posts the first [count] songs of [response]; an answer without songs posts nothing. */
    fun filterWySongList(response: BaseResponse<SongListData>, count: Int, tag: String) {
        // Null data and a failed parse both reach the log branch, which records code and msg and
        // posts nothing, so observers keep their previous list.
        val songs = response.data?.let { gson2MusicInfoList(it) }
        if (songs == null) {
            AppLog.logError("$tag 没有歌曲: ${response.code} ${response.msg}")
            return
        }
        // take never exceeds the list: 12 parsed songs with count 30 posts all 12, while 50 songs
        // with count 30 posts the first 30.
        _necmSongList.postValue(songs.take(count).map { info2WySong(it) })
    }

    /** The songs of [songListData], or null when they are not song JSON. */
    fun gson2MusicInfoList(songListData: SongListData): List<MusicInfo>? = try {
        // The anonymous TypeToken subclass keeps the List<MusicInfo> element type that erasure
        // would drop, so Gson builds MusicInfo objects rather than maps.
        GsonHolder.gson.fromJson<List<MusicInfo>>(songListData.list, object : TypeToken<List<MusicInfo>>() {}.type)
    } catch (e: Exception) {
        AppLog.logError("解析歌曲失败: $e")
        null
    }

    /** The songs of [songListData], each song once. */
    fun gson2DistinctMusicInfoList(songListData: SongListData): List<MusicInfo>? = gson2MusicInfoList(songListData)?.distinctBy { it.id }

    /**
     * Arguments go by position, so they must stay in step with the bean's constructor order.
     */
    fun info2WySong(info: MusicInfo) =
        DecorateNecmSongBean(info.id, info.name, info.singer, info.duration, info.cover, info.url)

    /** [count] different songs of [list] in random order. */
    fun takeRandomDistinctOptimized(list: List<MusicInfo>, count: Int): List<MusicInfo> =
        pickItems(count, list.distinctBy { it.id })

    /** The songs bundled with the app, played from their asset files. */
    fun generateAssetSong(): List<DecorateNecmSongBean> = AssetSongs.names.map { (id, name) ->
        DecorateNecmSongBean(id, name, "本地曲库", 4_000, "").apply { songPath = "file:///android_asset/$name.mp3" }
    }

    companion object {
        /**
         * The fixed size getDreamPlayList sends with every playlist request.
         */
        const val PLAYLIST_SIZE = 30
    }
}

/** The top songs. */
suspend fun loadSongsLambda(vm: NetVM): List<MusicInfo> = coroutineScope { LoadSongsLambda(vm)(this) }

/** Every song of the server. */
suspend fun cachedSongsLambda(vm: NetVM): List<MusicInfo> =
    FetchBaseResponseLambda(vm)().data?.let { vm.parseSongs(it) } ?: emptyList()

/** The recommended songs; a failed request gives an answer with code -1. */
suspend fun recommendListLambda(vm: NetVM): NecmRecommendListBean = try {
    // Both a null answer and any exception become an answer with code -1, so callers of this
    // helper never receive null.
    coroutineScope { RecommendListLambda(vm)(this) } ?: NecmRecommendListBean(-1)
} catch (e: Exception) {
    NecmRecommendListBean(-1)
}
