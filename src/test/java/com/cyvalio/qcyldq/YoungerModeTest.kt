/*
 * Covers younger mode in three parts. First, how its view screen reflects the YOUNGER_MODE
 * preference. Second, the open flow from input through verify and confirm to a restarted home.
 * Third, the feed that replaces the normal home once the mode is on. Each test starts from a reset
 * database and a started play service in single loop. Screens are chained by taking each started
 * intent and building the next activity from it.
 */
package com.cyvalio.qcyldq

import android.content.Intent
import android.view.View
import com.cyvalio.music.base.service.PlayMode
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.model.home.HomeActivity
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerEditVerifyActivity
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerFeedFragment
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerOpenConfirmActivity
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerOpenInputActivity
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerViewActivity
import com.dream.baselib.utils.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import playmode.PlayModeState
import playstate.DriveType
import prefs.PrefKeys

@RunWith(RobolectricTestRunner::class)
class YoungerModeTest {
    init {
        MusicHost.freshDatabase()
    }

    private lateinit var play: UgcpWySongPlayService

    @Before
    fun bindServices() {
        // Only the play service from the started pair is needed here.
        play = MusicHost.startServices().first
        // Songs end at once under Robolectric; looping one keeps it current.
        play.repeatMode = PlayMode.SINGLE_LOOP
    }

    @Test
    fun theViewShowsOffOrOnFromThePreference() {
        val off = Robolectric.buildActivity(Ugcp5YoungerViewActivity::class.java).setup().get()
        assertEquals("青少年模式未开启", off.binding.younger2.text)
        assertEquals(View.VISIBLE, off.binding.youngerButtonLayoutRight.visibility)
        PrefsUtils.put(true, PrefKeys.YOUNGER_MODE)
        // The preference is read when the screen is built, so a second activity is needed to see
        // the on state.
        val on = Robolectric.buildActivity(Ugcp5YoungerViewActivity::class.java).setup().get()
        assertEquals("青少年模式已开启", on.binding.younger2.text)
        assertEquals(View.INVISIBLE, on.binding.youngerButtonLayoutRight.visibility)
    }

    @Test
    fun theOpenFlowGoesThroughInputAndTheVerifyCodeAndTheConfirmTurnsItOn() {
        val view = Robolectric.buildActivity(Ugcp5YoungerViewActivity::class.java).setup().get()
        view.binding.youngerTemplate.performClick()
        val input = Robolectric.buildActivity(Ugcp5YoungerOpenInputActivity::class.java, shadowOf(view).nextStartedActivity).setup().get()
        input.binding.youngerOpenInputLoginText.performClick()
        val toVerify: Intent = shadowOf(input).nextStartedActivity
        assertEquals(Ugcp5YoungerEditVerifyActivity::class.java.name, toVerify.component!!.className)

        val verify = Robolectric.buildActivity(Ugcp5YoungerEditVerifyActivity::class.java, toVerify).setup().get()
        // The test expects 1234 to start nothing. The accepted code is then passed on to the
        // confirm screen as intent_password.
        verify.binding.pinView.setText("1234")
        assertNull(shadowOf(verify).nextStartedActivity)
        verify.binding.pinView.setText("5147")
        val toConfirm: Intent = shadowOf(verify).nextStartedActivity
        assertEquals(Ugcp5YoungerOpenConfirmActivity::class.java.name, toConfirm.component!!.className)
        assertEquals("5147", toConfirm.getStringExtra("intent_password"))
        val confirm = Robolectric.buildActivity(Ugcp5YoungerOpenConfirmActivity::class.java, toConfirm).setup().get()
        assertEquals(R.id.view_title, confirm.binding.viewTitle.id)
        // A code that differs from intent_password toasts and leaves the preference off. The
        // matching one turns the mode on and restarts HomeActivity with CLEAR_TASK, which clears
        // the old stack.
        confirm.binding.pinView.setText("1234")
        MusicHost.waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertNull(shadowOf(confirm).nextStartedActivity)
        assertFalse(PrefsUtils.getBoolean(PrefKeys.YOUNGER_MODE, false))
        confirm.binding.pinView.setText("5147")
        val restart: Intent = shadowOf(confirm).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val home = Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
        // With the mode on, home hosts only the younger feed fragment.
        assertTrue(home.supportFragmentManager.fragments.single() is Ugcp5YoungerFeedFragment)
    }

    @Test
    fun theFeedListsTheTopListAndPlaysLikesAndUnlikesItsSongs() {
        PrefsUtils.put(true, PrefKeys.YOUNGER_MODE)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = activity.supportFragmentManager.fragments.filterIsInstance<Ugcp5YoungerFeedFragment>().single()
        assertFalse(activity.findViewById<View>(R.id.home_navigation).isShown)
        // The feed must bind all 70 top-list songs before any row is clicked.
        MusicHost.waitFor { feed.adapter.items.size == 70 }

        // Tapping a row plays that song, sets PlayModeState to DRIVE_1, and then opens the play
        // screen, which the test waits for.
        feed.binding.feedListView.row(0).performClick()
        val song = feed.adapter.items[0]
        assertEquals(song.necmSong.wyId, play.currentSong!!.wyId)
        assertEquals(DriveType.DRIVE_1, PlayModeState.current)
        MusicHost.waitFor { song.playSong && play.isPlaying() }
        MusicHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Ugcp1PlayViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The row's view holder must exist again before its icons can be clicked.
        MusicHost.waitFor { play.isPlaying() && feed.binding.feedListView.findViewHolderForAdapterPosition(0) != null }
        // The play icon pauses the song that is playing.
        feed.binding.feedListView.row(0).findViewById<View>(R.id.item_necm_music_play_icon).performClick()
        MusicHost.waitFor { !play.isPlaying() }
        // Like and unlike each update both the item's flag and the likes table, and the test waits
        // on both together.
        feed.binding.feedListView.row(0).findViewById<View>(R.id.item_necm_like_icon).performClick()
        MusicHost.waitFor { song.like && song.necmSong.wyId in likes() }
        feed.binding.feedListView.row(0).findViewById<View>(R.id.item_necm_like_icon).performClick()
        MusicHost.waitFor { !song.like && song.necmSong.wyId !in likes() }
    }
}
