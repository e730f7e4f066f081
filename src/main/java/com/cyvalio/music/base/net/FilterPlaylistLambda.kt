/*
 * Fetches the playlist for playlistId on the IO dispatcher, then passes that response, count and a
 * caller label to vm.filterWySongList.
 */
package com.cyvalio.music.base.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterPlaylistLambda(
    private val vm: NetVM,
    private val count: Int,
    private val playlistId: Long
) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            PlaylistFetchLambda(vm, playlistId)(this)
        }
        vm.filterWySongList(response, count, "getPlaylist()")
    }
}
