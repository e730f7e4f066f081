/*
 * Drives UgcpWySongPlayService, built through Robolectric, through queue moves by play mode,
 * removal and reset, the choice of a song's media source (server, cache file or bundled asset),
 * and songs that fail. Kotlin runs the initialisers in declaration order: the database reset, then
 * the service, then the listener that collects errors and notes STATE_ENDED, so every test starts
 * with all three in place. Songs made by bundled point at one asset file and need no network.
 * playedIds reads the play history, so tests can wait for a song to be recorded.
 */
package com.cyvalio.qcyldq

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.cyvalio.music.base.service.PlayMode
import com.cyvalio.music.base.service.PlayState
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.repo.PlayHistoryRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PlayServiceTest {
    init {
        MusicHost.freshDatabase()
    }

    private val service = Robolectric.buildService(UgcpWySongPlayService::class.java).create().get()

    private fun bundled(id: Long) = DecorateNecmSongBean(id, "Song$id", "a", 4000, "").apply {
        songPath = "file:///android_asset/ChenGuang.mp3"
    }

    private fun mediaUri() = service.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    /** The player's errors, and whether it reached the end of an item, as its listeners hear them. */
    private val errors = mutableListOf<PlaybackException>()
    private var ended = false

    init {
        service.player!!.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                errors += error
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) ended = true
            }
        })
    }

    private fun playedIds() = runBlocking { PlayHistoryRepository().playHistoryDao.getAllPlayHistories().map { it.wyId } }

    @Test
    fun theQueueMovesOnByPlayMode() {
        // Index 1 makes song 2 current. In list loop, three playNext calls go to 3, then 4, then
        // wrap to 1.
        service.setPlaylist(1, (1L..4L).map(::bundled))
        assertEquals(2L, service.currentSong!!.wyId)
        service.playNext()
        service.playNext()
        service.playNext()
        assertEquals(1L, service.currentSong!!.wyId)

        service.switchPlayMode()
        assertEquals(PlayMode.SINGLE_LOOP, service.repeatMode)
        service.playNext()
        assertEquals(1L, service.currentSong!!.wyId)

        service.switchPlayMode()
        // The mode after single loop may pick any song in the queue. One more switch returns to
        // list loop, so the modes cycle in threes.
        service.playNext()
        assertTrue(service.currentSong!!.wyId in 1L..4L)
        service.switchPlayMode()
        assertEquals(PlayMode.LIST_LOOP, service.repeatMode)
    }

    @Test
    fun removingAndResettingChangeTheQueue() {
        service.setPlaylist(2, (1L..4L).map(::bundled))
        // Starting from index 2 (song 3), removing another song keeps song 3 current, and removing
        // song 3 moves on to 4, leaving [2, 4]. Newly built beans are passed, so removal cannot
        // rely on the queued instances.
        service.removeSong(bundled(1))
        assertEquals(3L, service.currentSong!!.wyId)
        service.removeSong(bundled(3))
        assertEquals(4L, service.currentSong!!.wyId)
        assertEquals(listOf(2L, 4L), service.playlist.map { it.wyId })

        service.reset()
        assertNull(service.currentSong)
        assertTrue(service.playlist.isEmpty())
    }

    @Test
    fun aSongNotCachedPlaysFromTheServerAndIsRecorded() {
        // This song has no asset path and no cached file, so the service must ask the server for
        // it.
        service.setPlaylist(0, listOf(DecorateNecmSongBean(1002, "晴天之歌", "苏晚", 0, "")))
        MusicHost.waitFor { service.player!!.currentMediaItem != null }
        assertTrue(mediaUri(), mediaUri().endsWith("/audio/1002.mp3"))
        MusicHost.waitFor { service.playbackStateLiveData.value == PlayState.READY }
        // The audio came through the service's own HTTP client.
        assertTrue(ShadowLog.getLogsForTag("Ugcp").any { it.msg.startsWith("歌曲请求: ") && it.msg.endsWith("/audio/1002.mp3 -> 200") })
        MusicHost.waitFor { 1002L in playedIds() }
    }

    @Test
    fun aLateSongAddressLeavesTheSongTappedSinceCurrent() {
        val server = DecorateNecmSongBean(1002, "晴天之歌", "苏晚", 0, "")
        val songs = listOf(server, bundled(-1))
        // Single loop keeps the player from moving on by itself during the wait.
        service.repeatMode = PlayMode.SINGLE_LOOP
        service.setPlaylist(0, songs)
        // This call comes while the address for 1002 is still loading. Once it arrives, the tapped
        // bundled song must still be current and loaded, so the late answer changes nothing.
        service.setPlaylist(1, songs)
        MusicHost.waitFor { server.dreamUrl.isNotEmpty() }
        assertEquals(-1L, service.currentSong!!.wyId)
        assertEquals("file:///android_asset/ChenGuang.mp3", mediaUri())
    }

    @Test
    fun theSongBeforeStopsWhileAnAddressLoadsAndARefusedSongIsNeverRecorded() {
        val refused = DecorateNecmSongBean(1013, "星光序曲", "陈默", 0, "")
        val songs = listOf(bundled(-1), refused)
        service.repeatMode = PlayMode.SINGLE_LOOP
        service.setPlaylist(0, songs)
        MusicHost.waitFor { service.isPlaying() }
        // Switching to a song that needs an address stops the bundled song that was playing, at
        // once.
        service.setPlaylist(1, songs)
        assertFalse(service.isPlaying())
        // The server refuses 1013: the uri already points at its audio, exactly one error is
        // heard, and no history row is written.
        MusicHost.waitFor { errors.isNotEmpty() }
        assertTrue(mediaUri(), mediaUri().endsWith("/audio/1013.mp3"))
        assertFalse(1013L in playedIds())
        // The looped song that failed is not loaded again.
        assertNothingLoadsAgain()
        assertEquals(1, errors.size)
    }

    @Test
    fun aQueueWhoseEverySongFailsStopsAfterOneRound() {
        // Two copies of the refused song each fail once, then the service stops instead of
        // starting a second round. The wait is longer to cover both requests.
        service.setPlaylist(0, List(2) { DecorateNecmSongBean(1013, "星光序曲", "陈默", 0, "") })
        MusicHost.waitFor(20_000) { errors.size == 2 }
        assertNothingLoadsAgain()
        assertEquals(2, errors.size)
    }

    /** A second on, the player is still idle: nothing was loaded again. */
    private fun assertNothingLoadsAgain() {
        val end = System.currentTimeMillis() + 1_000
        // The condition is only the clock, so this waitFor just lets a second go by.
        MusicHost.waitFor { System.currentTimeMillis() >= end }
        assertEquals(Player.STATE_IDLE, service.player!!.playbackState)
    }

    @Test
    fun cachedAndBundledSongsPlayFromTheirFiles() {
        // Writes a playable copy of the GuiTu asset under externalCacheDir/song, named after the
        // song.
        val cache = File(RuntimeEnvironment.getApplication().externalCacheDir, "song").apply { mkdirs() }
        RuntimeEnvironment.getApplication().assets.open("GuiTu.mp3").use { input ->
            File(cache, "缓存的歌.mp3").outputStream().use { input.copyTo(it) }
        }
        service.setPlaylist(0, listOf(DecorateNecmSongBean(3001, "缓存的歌", "a", 0, "")))
        // A cached song is served through the app's FileProvider uri, must play to STATE_ENDED,
        // and must raise no error.
        assertTrue(mediaUri(), mediaUri().startsWith("content://com.cyvalio.qcyldq.fileprovider/"))
        MusicHost.waitFor { ended }
        assertEquals(emptyList<PlaybackException>(), errors)

        service.setPlaylist(0, listOf(bundled(-1)))
        assertEquals("file:///android_asset/ChenGuang.mp3", mediaUri())
        // A bundled song plays straight from its asset uri and is still written to history.
        MusicHost.waitFor { -1L in playedIds() }
    }
}
