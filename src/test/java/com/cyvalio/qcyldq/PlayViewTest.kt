/*
 * Checks the play screen, the liked-list screen's bottom bar and the playlist popup they share,
 * against a running UgcpWySongPlayService. Before each test, MusicHost starts the services and the
 * four-song queue is set playing from index 0, so every test begins with a known queue and a
 * current song. Tests open the popup by clicking, take the newest popup the activity holds, and
 * wait for its list to bind. They then click rows or buttons and check the service's queue. The
 * download test follows the started intent into the download screen and checks what gets
 * downloaded.
 */
package com.cyvalio.qcyldq

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cyvalio.music.base.service.PlayMode
import com.cyvalio.music.base.service.UgcpWySongDownloadService
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.bean.DownloadBean
import com.cyvalio.qcyldq.base.databse.repo.DownloadRepository
import com.cyvalio.qcyldq.base.view.popup.UgcpConfirmPopup
import com.cyvalio.qcyldq.model.download.Ugcp1DownloadSongActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineLikeListActivity
import com.cyvalio.qcyldq.model.feed.home.popup.Ugcp1PlaylistPopup
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayViewTest {
    init {
        MusicHost.freshDatabase()
    }

    private lateinit var play: UgcpWySongPlayService
    private lateinit var download: UgcpWySongDownloadService
    /**
     * Ids 1001 to 1004, each 2000 long; the seek test reads that length back as the progress bar's
     * max.
     */
    private val queue = (1001L..1004L).map { DecorateNecmSongBean(it, "歌$it", "歌手", 2000, "") }

    @Before
    fun playAList() {
        MusicHost.startServices().let { (p, d) -> play = p; download = d }
        play.setPlaylist(0, queue)
        // Tests start only once playback runs, so currentSong is already set.
        MusicHost.waitFor { play.isPlaying() }
    }

    private fun openPlaylist(view: Ugcp1PlayViewActivity): Ugcp1PlaylistPopup {
        view.binding.ivPlaylist.performClick()
        // last() takes the popup this click just opened, not one left over from an earlier click.
        return view.popups<Ugcp1PlaylistPopup>().last()
    }

    @Test
    fun theSongItsProgressSeekingNextAndModeShow() {
        val view = Robolectric.buildActivity(Ugcp1PlayViewActivity::class.java).setup().get()
        MusicHost.waitFor { view.binding.tvSongName.text == play.currentSong!!.name }
        // The bar's max follows the song length of 2000, and progress above 0 shows that it is
        // updating.
        MusicHost.waitFor { view.binding.progress.max == 2000 && view.binding.progress.progress > 0 }

        view.binding.progress.progress = 1500
        // Setting progress alone does not seek. The seek happens when tracking stops, so the test
        // calls that listener by hand, and the player must then be at 1500 or later.
        shadowOf(view.binding.progress).onSeekBarChangeListener.onStopTrackingTouch(view.binding.progress)
        assertTrue(play.player!!.currentPosition >= 1500)

        val current = queue.indexOfFirst { it.wyId == play.currentSong!!.wyId }
        view.binding.ivNext.performClick()
        // Next from index i goes to (i + 1) mod 4, so from the last index, 3, it wraps to 0.
        assertEquals(queue[(current + 1) % queue.size].wyId, play.currentSong!!.wyId)
        view.binding.ivPlayMode.performClick()
        assertEquals(PlayMode.SINGLE_LOOP, play.repeatMode)
    }

    @Test
    fun thePopupListsTheQueuePlaysATappedSongAndDeletesOne() {
        val view = Robolectric.buildActivity(Ugcp1PlayViewActivity::class.java).setup().get()
        var popup = openPlaylist(view)
        // Read after opening, since the current song can move on during the test. Exactly that row
        // must show the playing icon.
        val currentAtOpen = queue.indexOfFirst { it.wyId == play.currentSong!!.wyId }
        MusicHost.waitFor { popup.rvPlayList.adapter!!.itemCount == 4 }
        val marked = (0 until 4).filter { popup.rvPlayList.row(it).findViewById<View>(R.id.home_playing_icon).visibility == View.VISIBLE }
        assertEquals(listOf(currentAtOpen), marked)
        // Tapping row 2 plays 1003 and closes the popup.
        popup.rvPlayList.row(2).performClick()
        assertEquals(1003L, play.currentSong!!.wyId)
        assertTrue(!popup.isShow)

        popup = openPlaylist(view)
        MusicHost.waitFor { popup.rvPlayList.adapter!!.itemCount == 4 }
        popup.rvPlayList.row(0).findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(listOf(1002L, 1003L, 1004L), play.playlist.map { it.wyId })
    }

    @Test
    fun clearAllResetsTheServiceAfterTheConfirm() {
        val view = Robolectric.buildActivity(Ugcp1PlayViewActivity::class.java).setup().get()
        val popup = openPlaylist(view)
        MusicHost.waitFor { popup.rvPlayList.adapter!!.itemCount == 4 }
        // The queue empties only after the submit text on the newest UgcpConfirmPopup is clicked,
        // not on the first click.
        popup.ivDeleteAll.performClick()
        val confirm = view.popups<UgcpConfirmPopup>().last()
        confirm.findViewById<TextView>(R.id.confirm_submit_text).performClick()
        assertTrue(play.playlist.isEmpty())
    }

    @Test
    fun theBottomBarsPopupPlaysDeletesAndClearsTheQueue() {
        val list = Robolectric.buildActivity(Ugcp1MineLikeListActivity::class.java).setup().get()
        val bar = list.binding.musicControl
        // Each click on the bar opens a popup, and this helper returns the newest one.
        fun openPlaylist() = bar.bottomBarLayout.performClick().let { list.popups<Ugcp1PlaylistPopup>().last() }
        // The mode moves on to single loop while the popup has never been shown.
        bar.ivPlayMode.performClick()
        // The wait is on the LiveData the bar observes, so the click must have reached the
        // service.
        MusicHost.waitFor { play.repeatModeData.value == PlayMode.SINGLE_LOOP }
        // Two rows past the current one, mod 4. For example, if 1003 (index 2) is playing, row 0
        // is tapped.
        val other = (queue.indexOfFirst { it.wyId == play.currentSong!!.wyId } + 2) % 4
        var popup = openPlaylist()
        MusicHost.waitFor { popup.rvPlayList.adapter!!.itemCount == 4 }
        popup.rvPlayList.row(other).performClick()
        assertEquals(queue[other].wyId, play.currentSong!!.wyId)

        popup = openPlaylist()
        MusicHost.waitFor { popup.rvPlayList.adapter!!.itemCount == 4 }
        popup.rvPlayList.row(0).findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(listOf(1002L, 1003L, 1004L), play.playlist.map { it.wyId })

        popup = openPlaylist()
        // After one delete, the popup lists 3 rows.
        MusicHost.waitFor { popup.rvPlayList.adapter!!.itemCount == 3 }
        popup.ivDeleteAll.performClick()
        list.popups<UgcpConfirmPopup>().last().findViewById<TextView>(R.id.confirm_submit_text).performClick()
        assertTrue(play.playlist.isEmpty())
        // The bar's song name clears once the emptied queue reaches it.
        MusicHost.waitFor { bar.tvSongName.text.isEmpty() }
    }

    @Test
    fun downloadAllOpensTheDownloadScreenWhichQueuesTheSelection() {
        // 1004 is stored as downloaded beforehand, so the download screen marks it as done.
        runBlocking { DownloadRepository().downloadDao.insertDownload(DownloadBean(1004, "歌1004", "歌手", 2000, "", 1)) }
        val view = Robolectric.buildActivity(Ugcp1PlayViewActivity::class.java).setup().get()
        val popup = openPlaylist(view)
        MusicHost.waitFor { popup.rvPlayList.adapter!!.itemCount == 4 }
        popup.ivDownloadAll.performClick()
        val intent: Intent = shadowOf(view).nextStartedActivity
        assertEquals(Ugcp1DownloadSongActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(Ugcp1DownloadSongActivity::class.java, intent).setup().get()
        MusicHost.waitFor { screen.adapter.items.size == 4 && screen.binding.actionButton.text == "缓存全部 (4首)" }
        assertTrue(screen.adapter.items[3].isDownload)
        screen.binding.recyclerView.row(0).performClick()
        // The count drops from all 4 to 3 selected after tapping row 0. Tapping row 3, which is
        // already downloaded, only toasts. The action then gets 1002 and 1003 downloaded, but not
        // 1001.
        assertEquals("缓存选中 (3首)", screen.binding.actionButton.text)
        screen.binding.recyclerView.row(3).performClick()
        MusicHost.waitFor { ShadowToast.getTextOfLatestToast() == "歌1004 已缓存" }

        screen.binding.actionButton.performClick()
        MusicHost.waitFor { runBlocking { DownloadRepository().isDownloaded(1002) && DownloadRepository().isDownloaded(1003) } }
        assertTrue(!runBlocking { DownloadRepository().isDownloaded(1001) })
        // The screen finishes itself once the selection is queued.
        assertTrue(screen.isFinishing)
    }
}
