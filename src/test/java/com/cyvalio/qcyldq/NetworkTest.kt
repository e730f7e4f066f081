/*
 * Checks what NetVM's requests post to necmSongList, or log when the server answers with an error.
 * The constructor resets the database through MusicHost, so the first-run test really sees a first
 * run. Tests that read the live list clear it, fire the request and wait for a value. The suspend
 * calls are run directly under runBlocking.
 */
package com.cyvalio.qcyldq

import asset.AssetSongs
import com.cyvalio.music.base.net.FetchBaseResponseLambda
import com.cyvalio.music.base.net.NetVM
import com.cyvalio.music.base.net.loadRandomSongs
import com.cyvalio.music.base.net.search
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    init {
        MusicHost.freshDatabase()
    }

    private val vm = NetVM()

    private fun posted(request: () -> Unit): List<DecorateNecmSongBean> {
        // Without clearing first, the list left by an earlier request would satisfy the wait below
        // at once.
        vm._necmSongList.value = null
        request()
        MusicHost.waitFor { vm.necmSongList.value != null }
        return vm.necmSongList.value!!
    }

    @Test
    fun recommendationsCarryTheBundledSongsOnlyOnTheFirstRun() {
        val first = posted { vm.getDreamDiscoverList() }
        assertEquals(AssetSongs.ids.toList(), first.take(2).map { it.wyId })
        // On the first run the two bundled ids lead a list of 4, and its first song plays from the
        // app's assets. The second run has 10 songs and no bundled id.
        assertEquals(4, first.size)
        assertTrue(first[0].songPath.startsWith("file:///android_asset/"))
        val next = posted { vm.getDreamDiscoverList() }
        assertEquals(10, next.size)
        assertTrue(next.none { it.wyId in AssetSongs.ids })
    }

    @Test
    fun randomSongsAreDistinct() = runBlocking {
        val all = FetchBaseResponseLambda(vm)().data!!
        vm.loadRandomSongs(all)
        MusicHost.waitFor { vm.necmSongList.value != null }
        // Any repeated id would shrink this set below 40.
        assertEquals(40, vm.necmSongList.value!!.map { it.wyId }.toSet().size)
    }

    @Test
    fun searchFindsSongsByName() = runBlocking {
        val found = vm.gson2MusicInfoList(vm.search("晴天").data!!)!!
        assertEquals(listOf("晴天序曲", "晴天之歌", "晴天小调", "晴天回响"), found.map { it.name })
    }

    @Test
    fun anErrorAnswerPostsNothingAndIsLogged() {
        vm.getDreamPlayList(99)
        MusicHost.waitFor { ShadowLog.getLogs().any { it.msg.contains("没有歌曲: 404") } }
        // Running what is still queued on the main looper lets any late post land before the null
        // check.
        ShadowLooper.idleMainLooper()
        assertNull(vm.necmSongList.value)
    }
}
