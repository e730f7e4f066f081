/*
 * Drives the home activity's discover tab under Robolectric with a real bound play service. It
 * covers the style grid and song list, a new batch replacing the songs, and a row tap that plays a
 * song and opens the play view. It also covers pausing from the row icon, liking a song, and a
 * style's playlist. Each test starts from a fresh database and waits with MusicHost.waitFor for
 * loads that finish asynchronously.
 */
package com.cyvalio.qcyldq

import android.content.Intent
import android.view.View
import com.cyvalio.app.model.feed.discover.Ugcp2DiscoverFragment
import com.cyvalio.app.model.feed.discover.activity.Ugcp2StylePlaylistActivity
import com.cyvalio.music.base.service.PlayMode
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.bean.DriveBean
import com.cyvalio.qcyldq.model.feed.home.Ugcp1HomeFragment
import com.cyvalio.qcyldq.model.home.HomeActivity
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import com.dream.baselib.utils.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playmode.PlayModeState
import playstate.DriveType
import prefs.PrefKeys

@RunWith(RobolectricTestRunner::class)
class DiscoverTabTest {
    init {
        MusicHost.freshDatabase()
    }

    private lateinit var play: UgcpWySongPlayService

    @Before
    fun bindServices() {
        play = MusicHost.startServices().first
        // Songs end at once under Robolectric; looping one keeps it current.
        play.repeatMode = PlayMode.SINGLE_LOOP
    }

    /**
     * Returns the activity and the discover fragment once tab 1's song list holds ten items, a
     * count the tests below rely on.
     */
    private fun discover(): Pair<HomeActivity, Ugcp2DiscoverFragment> {
        PrefsUtils.put(false, PrefKeys.KEY_SHOW_YOUNGER_POPUP)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<Ugcp1HomeFragment>().single()
        MusicHost.waitFor { home.recommendAdapter.items.isNotEmpty() }
        activity.switchFragment(1)
        val discover = activity.supportFragmentManager.fragments.filterIsInstance<Ugcp2DiscoverFragment>().single()
        MusicHost.waitFor { discover.necmSongAdapter.items.size == 10 }
        return activity to discover
    }

    @Test
    fun eightStylesAndTheSongsEveryoneLikesShowAndAnotherBatchReplacesThem() {
        val (_, discover) = discover()
        assertEquals(8, discover.binding.topList.adapter!!.itemCount)
        val before = discover.necmSongAdapter.items
        discover.binding.tip.tipMessage.performClick()
        // Reference inequality: the adapter must receive a new list object, not the same one
        // refilled.
        MusicHost.waitFor { discover.necmSongAdapter.items !== before }
        assertEquals(10, discover.necmSongAdapter.items.size)
    }

    @Test
    fun aRowPlaysAndOpensThePlayViewItsIconPausesAndItsLikeIsStored() {
        val (activity, discover) = discover()
        val list = discover.binding.bottomList
        list.row(0).performClick()
        val song = discover.necmSongAdapter.items[0]
        // The current song and the play source are asserted right after the click, so the tap must
        // set both before performClick returns.
        assertEquals(song.necmSong.wyId, play.currentSong!!.wyId)
        assertEquals(DriveType.MINE_MINNA, PlayModeState.current)
        MusicHost.waitFor { play.isPlaying() && song.playSong && song.playing }
        // peek leaves the intent in place, so nextStartedActivity can read it on the following
        // line.
        MusicHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Ugcp1PlayViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The row's view holder must exist before its play icon can be found.
        MusicHost.waitFor { play.isPlaying() && list.findViewHolderForAdapterPosition(0) != null }
        // A looping song that ends just as it is paused starts again, so the icon is tapped until it stays paused.
        MusicHost.waitFor {
            if (play.isPlaying()) list.row(0).findViewById<View>(R.id.item_necm_music_play_icon).performClick()
            !play.isPlaying() && !song.playing
        }

        // A like is confirmed twice, by the item's flag and by the stored likes.
        list.row(0).findViewById<View>(R.id.item_necm_like_icon).performClick()
        MusicHost.waitFor { song.like && song.necmSong.wyId in likes() }
    }

    @Test
    fun aStyleOpensItsPlaylistWhichPlaysATappedSong() {
        val (activity, discover) = discover()
        // Robolectric does not launch started activities, so the captured intent is used below to
        // build the style playlist activity by hand.
        discover.binding.topList.row(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Ugcp2StylePlaylistActivity::class.java.name, intent.component!!.className)

        val style = Robolectric.buildActivity(Ugcp2StylePlaylistActivity::class.java, intent).setup().get()
        assertEquals("怀旧", style.binding.header.titleText.text)
        MusicHost.waitFor { style.songAdapter.items.size == 12 }
        style.binding.playlist.row(1).performClick()
        val song = style.songAdapter.items[1]
        assertEquals(song.necmSong.wyId, play.currentSong!!.wyId)
        // This list sets the play source to MINE_STYLE, whereas the discover list sets MINE_MINNA.
        assertEquals(DriveType.MINE_STYLE, PlayModeState.current)
        MusicHost.waitFor { song.playSong }

        style.binding.playlist.row(1).findViewById<View>(R.id.item_necm_like_icon).performClick()
        MusicHost.waitFor { song.like && song.necmSong.wyId in likes() }
        // A second tap on the like icon undoes the like and removes the song from the stored
        // likes.
        style.binding.playlist.row(1).findViewById<View>(R.id.item_necm_like_icon).performClick()
        MusicHost.waitFor { !song.like && song.necmSong.wyId !in likes() }
    }
}
