/*
 * Robolectric tests for the drive-scene playlist screen. open() launches it with a DriveBean and
 * waits for the 12 songs the stub server returns. The tests then act on the list rows, the bottom
 * playback bar, the queue popup and the ad calls. Each test binds fresh play and download services
 * first, so the activity talks to the play instance held in play.
 */
package com.cyvalio.qcyldq

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyvalio.music.base.service.PlayMode
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.bean.DriveBean
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1DrivePlaylistActivity
import com.cyvalio.qcyldq.model.feed.home.popup.Ugcp1PlaylistPopup
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import com.dream.common.adn.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playmode.PlayModeState
import playstate.DriveType

@RunWith(RobolectricTestRunner::class)
class DrivePlaylistTest {
    init {
        MusicHost.freshDatabase()
    }

    private lateinit var play: UgcpWySongPlayService

    /**
     * Registers the services before any activity is built, so the activity's bind request reaches
     * these instances.
     */
    @Before
    fun bindServices() {
        play = MusicHost.startServices().first
    }

    /**
     * Opening returns only once the playlist has loaded, so every test starts from the same 12
     * rows.
     */
    private fun open(): Ugcp1DrivePlaylistActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), Ugcp1DrivePlaylistActivity::class.java)
            .putExtra(Ugcp1DrivePlaylistActivity.KEY_DRIVE_BEAN, DriveBean("夜间行车", R.drawable.drive_scene_night, 8835164201L))
        val activity = Robolectric.buildActivity(Ugcp1DrivePlaylistActivity::class.java, intent).setup().get()
        MusicHost.waitFor { activity.songAdapter.items.size == 12 }
        return activity
    }

    @Test
    fun theScenePlaylistLoadsAndATappedSongPlaysAndOpensThePlayView() {
        // Set before opening because songs end at once under Robolectric; looping keeps the tapped
        // song current long enough to check it.
        play.repeatMode = PlayMode.SINGLE_LOOP
        val activity = open()
        assertEquals("夜间行车", activity.binding.header.titleText.text)
        // The header's subtitle stays away and a song without a cover shows the placeholder.
        assertFalse(activity.binding.header.subtitleText.isShown)
        assertNotNull(activity.binding.recyclerView.row(0).findViewById<ImageView>(R.id.item_necm_album_art).drawable)
        // Opening this night scene sets the global drive state to DRIVE_3.
        assertEquals(DriveType.DRIVE_3, PlayModeState.current)
        activity.binding.recyclerView.row(1).performClick()
        val song = activity.songAdapter.items[1]
        // The tap sets the current song at once, but the row's playing flag and the play view
        // start arrive later, so those are waited for.
        assertEquals(song.necmSong.wyId, play.currentSong!!.wyId)
        MusicHost.waitFor { song.playSong }
        // peek does not consume the intent, so the nextStartedActivity read below still finds it.
        MusicHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Ugcp1PlayViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBottomBarShowsTheSongMovesOnSwitchesModeAndOpensTheQueue() {
        val activity = open()
        val bar = activity.binding.musicControl
        MusicHost.waitFor { bar.tvSongName.text == play.currentSong?.name }
        val songs = activity.songAdapter.items.map { it.necmSong.wyId }
        // Index of the current song in the list. For example, if it is 11 of 12, next wraps to (11
        // + 1) % 12 = 0.
        val first = songs.indexOf(play.currentSong!!.wyId)
        bar.ivNext.performClick()
        assertEquals(songs[(first + 1) % songs.size], play.currentSong!!.wyId)
        // One tap moves the repeat mode from the default to SINGLE_LOOP.
        bar.ivPlayMode.performClick()
        assertEquals(PlayMode.SINGLE_LOOP, play.repeatMode)

        bar.bottomBarLayout.performClick()
        // The popup is attached as a child of the content view, which is where popups() looks for
        // it.
        val popup = activity.popups<Ugcp1PlaylistPopup>().single()
        MusicHost.waitFor { popup.rvPlayList.adapter!!.itemCount == 12 }
        // The popup names the mode set above in its own text.
        assertEquals("单曲循环", popup.findViewById<TextView>(R.id.tv_mode_name).text)
    }

    @Test
    fun adsAskTheSdkAndShowNoneWhenItHasNone() {
        val activity = open()
        var shown: Boolean? = null
        // With no ad to show under test, the SDK reports false straight away through the callback.
        AdManager.showHalfScreenAd("test", activity) { shown = it }
        assertEquals(false, shown)
        val container = android.widget.FrameLayout(activity)
        AdManager.showInforStreamAd("test", activity, container) { shown = it }
        // An empty information-stream ad hides its container as well as reporting false.
        assertEquals(View.GONE, container.visibility)
        assertFalse(shown!!)
    }
}
