/*
 * Robolectric tests for the home tab. They cover the recommendation list and its refresh, playing,
 * pausing and liking a row, the recent-play history, the two drive scenes, the header shortcuts
 * and the younger-mode popup. Each test binds fresh services, and start() then builds HomeActivity
 * after setting the younger-popup preference. home() finds the home fragment. Most checks go
 * through the RecyclerView rows and wait on adapter items, player state or stored likes, since
 * loading, playback and database writes finish off the main thread.
 */
package com.cyvalio.qcyldq

import android.view.View
import com.cyvalio.music.base.service.PlayMode
import com.cyvalio.music.base.service.PlayState
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.bean.DriveBean
import com.cyvalio.qcyldq.model.feed.home.Ugcp1HomeFragment
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1DrivePlaylistActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1LocalSongListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineDownloadListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineLikeListActivity
import com.cyvalio.qcyldq.model.home.HomeActivity
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerPopup
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerViewActivity
import com.cyvalio.qcyldq.model.mine.Ugcp4MineFragment
import com.dream.baselib.utils.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefKeys

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    init {
        MusicHost.freshDatabase()
    }

    private lateinit var play: UgcpWySongPlayService

    @Before
    fun bindServices() {
        play = MusicHost.startServices().first
    }

    /**
     * The preference is written before the activity is built, because the activity reads it while
     * it is being set up.
     */
    private fun start(youngerPopup: Boolean = false): HomeActivity {
        PrefsUtils.put(youngerPopup, PrefKeys.KEY_SHOW_YOUNGER_POPUP)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * single() fails if the activity holds no home fragment or more than one.
     */
    private fun HomeActivity.home() = supportFragmentManager.fragments.filterIsInstance<Ugcp1HomeFragment>().single()

    @Test
    fun recommendationsLoadAndAnotherBatchReplacesThem() {
        val home = start().home()
        // The first load shows 4 songs. Tapping the tip asks for another batch, which replaces
        // them with 10.
        MusicHost.waitFor { home.recommendAdapter.items.size == 4 }
        home.binding.recommendTip.tipMessage.performClick()
        MusicHost.waitFor { home.recommendAdapter.items.size == 10 }
    }

    @Test
    fun aRowPlaysItsListTheIconPausesAndTheRowIsMarked() {
        val home = start().home()
        MusicHost.waitFor { home.recommendAdapter.items.size == 4 }
        home.binding.recommendList.row(2).performClick()
        // The tap sets the current song synchronously, while isPlaying and the row flags follow
        // later on the main looper.
        assertEquals(home.recommendAdapter.items[2].necmSong.wyId, play.currentSong!!.wyId)
        MusicHost.waitFor { play.isPlaying() }
        // The row is found again from the current song, so the checks below follow whichever row
        // is actually playing.
        val position = home.recommendAdapter.items.indexOfFirst { it.necmSong.wyId == play.currentSong!!.wyId }
        val item = home.recommendAdapter.items[position]
        // playSong marks the current row and playing tells whether it is sounding; both must be
        // true before the icon is tapped.
        MusicHost.waitFor { item.playSong && item.playing }

        // isPlaying and the rows change only as the main looper runs, so the click right after the wait sees them.
        val list = home.binding.recommendList
        MusicHost.waitFor { play.isPlaying() && list.findViewHolderForAdapterPosition(position) != null }
        list.row(position).findViewById<View>(R.id.item_necm_music_play_icon).performClick()
        // The view holder is also waited for, because the rows may be rebound when the pause is
        // shown.
        MusicHost.waitFor { !play.isPlaying() && !item.playing && list.findViewHolderForAdapterPosition(position) != null }
        list.row(position).findViewById<View>(R.id.item_necm_music_play_icon).performClick()
        MusicHost.waitFor { play.isPlaying() }
    }

    @Test
    fun theLikeIconStoresAndRemovesTheLike() {
        val home = start().home()
        MusicHost.waitFor { home.recommendAdapter.items.size == 4 }
        val song = home.recommendAdapter.items[3]
        // The same icon toggles: the first tap stores the like and the second removes it, and the
        // item flag and the database must agree each time.
        home.binding.recommendList.row(3).findViewById<View>(R.id.item_necm_like_icon).performClick()
        MusicHost.waitFor { song.like && song.necmSong.wyId in likes() }
        home.binding.recommendList.row(3).findViewById<View>(R.id.item_necm_like_icon).performClick()
        MusicHost.waitFor { !song.like && song.necmSong.wyId !in likes() }
    }

    @Test
    fun recentPlaysListWhatWasPlayed() {
        val activity = start()
        val home = activity.home()
        MusicHost.waitFor { home.recommendAdapter.items.size == 4 }
        // Songs end at once under Robolectric; looping one keeps it current.
        play.repeatMode = PlayMode.SINGLE_LOOP
        home.binding.recommendList.row(1).performClick()
        // READY means the tapped song has started. The sleep gives the background history write
        // time to land before a new screen reads it.
        MusicHost.waitFor { play.playbackStateLiveData.value == PlayState.READY }
        Thread.sleep(300)
        // A second HomeActivity loads the history from the database, with the most recent play
        // first.
        val again = start().home()
        MusicHost.waitFor { again.historyAdapter.items.firstOrNull()?.necmSong?.wyId == play.currentSong!!.wyId }
        // Row 1 of the first run is a bundled song; played again from the history, it comes from its asset.
        again.binding.historyRecycler.row(0).performClick()
        assertEquals("file:///android_asset/GuiTu.mp3", play.currentSong!!.songPath)

        // The history tip switches to the Mine tab by hiding the home fragment and showing the
        // Mine fragment.
        again.binding.historyTip.tipMessage.performClick()
        val mine = again.requireActivity().supportFragmentManager.fragments.filterIsInstance<Ugcp4MineFragment>().single()
        assertFalse(mine.isHidden)
        assertTrue(again.isHidden)
    }

    @Test
    fun twoDriveScenesShowAndOpenTheirPlaylist() {
        val activity = start()
        val home = activity.home()
        // Two drive scenes are shown, and tapping the tip leaves the count at two.
        MusicHost.waitFor { home.binding.driveRecycler.adapter!!.itemCount == 2 }
        home.binding.driveTip.tipLayout.performClick()
        assertEquals(2, home.binding.driveRecycler.adapter!!.itemCount)
        home.binding.driveRecycler.row(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Ugcp1DrivePlaylistActivity::class.java.name, intent.component!!.className)
        // The scene passed to the playlist screen carries a positive playlist id.
        assertTrue(intent.getParcelableExtra<DriveBean>(Ugcp1DrivePlaylistActivity.KEY_DRIVE_BEAN)!!.playlistId > 0)
    }

    @Test
    fun theHeaderOpensLikesDownloadsAndLocalSongs() {
        val activity = start()
        val home = activity.home()
        // nextStartedActivity consumes each intent, so each assertion sees only the screen its own
        // click started.
        listOf(
            home.binding.ivMineLike to Ugcp1MineLikeListActivity::class.java,
            home.binding.ivMineDownload to Ugcp1MineDownloadListActivity::class.java,
            home.binding.ivLocalSong to Ugcp1LocalSongListActivity::class.java
        ).forEach { (view, screen) ->
            view.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun theYoungerPopupShowsWhileItsPreferenceAllowsAndOpensYoungerMode() {
        var activity = start(youngerPopup = true)
        // Accepting opens younger mode but leaves the preference on, so the next activity shows
        // the popup again.
        activity.popups<Ugcp5YoungerPopup>().single().findViewById<View>(R.id.rightButton).performClick()
        assertEquals(Ugcp5YoungerViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.popups<Ugcp5YoungerPopup>().single().findViewById<View>(R.id.younger_popup_cancel_text).performClick()
        // Cancelling removes the popup and turns the preference off, so a third activity shows
        // none.
        assertTrue(activity.popups<Ugcp5YoungerPopup>().isEmpty())
        assertTrue(Robolectric.buildActivity(HomeActivity::class.java).setup().get().popups<Ugcp5YoungerPopup>().isEmpty())
    }
}
