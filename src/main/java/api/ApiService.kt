/*
 * Declares the music server's endpoints as suspending Retrofit calls. All but getRecommendList
 * return Retrofit's Response around a BaseResponse, so callers see the HTTP status as well as the
 * body. getRecommendList returns its body directly, and that body may be null. Lookups by name or
 * id send their argument as a query parameter.
 */
package api

import com.cyvalio.qcyldq.base.net.dream.SongListData
import com.cyvalio.qcyldq.base.net.dream.MusicInfo
import com.cyvalio.qcyldq.base.net.necm.NecmRecommendListBean
import com.dream.baselib.network.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The music server's endpoints. */
interface ApiService {
    /** The top songs. */
    @GET("song/list")
    suspend fun getSongList(): Response<BaseResponse<SongListData>>

    /** Every song the server holds. */
    @GET("music/list")
    suspend fun getMusicList(): Response<BaseResponse<SongListData>>

    /** A batch of recommended songs. */
    @GET("recommend/list")
    suspend fun getRecommendList(): NecmRecommendListBean?

    /** The songs whose name holds [name]. */
    @GET("song/search")
    suspend fun queryByName(@Query("name") name: String): Response<BaseResponse<SongListData>>

    /**
     * Fetches the songs of the playlist whose id is sent as the id query parameter.
     */
    @GET("playlist/detail")
    suspend fun getPlaylist(@Query("id") id: Long): Response<BaseResponse<SongListData>>

    /** A song with the url it downloads from. */
    @GET("song/detail")
    suspend fun getSongDetail(@Query("id") id: Long): Response<BaseResponse<MusicInfo>>
}
