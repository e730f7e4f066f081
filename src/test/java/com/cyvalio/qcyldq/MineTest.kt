/*
 * Robolectric tests for the Mine tab and the lists it opens: likes, downloads, play history and
 * device audio. Each test binds fresh services and loops the current song. Rows are seeded
 * straight into the database, or into a fake media provider, before a screen is opened. Tests tap
 * rows to play, use manage mode to tick and delete rows, and check what remains in the
 * repositories.
 */
package com.cyvalio.qcyldq

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.database.MatrixCursor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvalio.music.base.service.PlayMode
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.bean.DownloadBean
import com.cyvalio.qcyldq.base.databse.bean.LikeBean
import com.cyvalio.qcyldq.base.databse.repo.DownloadRepository
import com.cyvalio.qcyldq.base.databse.repo.LikeRepository
import com.cyvalio.qcyldq.base.databse.repo.PlayHistoryRepository
import com.cyvalio.music.base.service.recordPlayHistory
import com.cyvalio.qcyldq.base.view.popup.UgcpConfirmPopup
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1LocalSongListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineDownloadListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineHistoryListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineLikeListActivity
import com.cyvalio.qcyldq.model.home.HomeActivity
import com.cyvalio.qcyldq.model.mine.Ugcp4MineFragment
import com.cyvalio.qcyldq.model.playView.Ugcp1LocalSongPlayViewActivity
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerViewActivity
import com.dream.baselib.utils.PermissionRequestListener
import com.dream.baselib.utils.PrefsUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import prefs.PrefKeys

@RunWith(RobolectricTestRunner::class)
class MineTest {
    init {
        MusicHost.freshDatabase()
    }

    private lateinit var play: UgcpWySongPlayService

    /**
     * Loop mode is set here, before any test taps a row, so every test sees the tapped song stay
     * current.
     */
    @Before
    fun bindServices() {
        play = MusicHost.startServices().first
        // Songs end at once under Robolectric; looping one keeps it current.
        play.repeatMode = PlayMode.SINGLE_LOOP
    }

    private fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    /**
     * History ids in the order the DAO returns them; the tests treat the first as the most recent.
     */
    private fun playedIds() = runBlocking { PlayHistoryRepository().playHistoryDao.getAllPlayHistories().map { it.wyId } }

    /**
     * single() fails if no confirm popup, or more than one, is shown.
     */
    private fun Activity.confirmPopup() = popups<UgcpConfirmPopup>().single()

    @Test
    fun theMineTabOpensEachList() {
        // Keeps the younger-mode popup from opening over the Mine tab.
        PrefsUtils.put(false, PrefKeys.KEY_SHOW_YOUNGER_POPUP)
        val activity = open(HomeActivity::class.java)
        // Index 2 of switchFragment is the Mine tab.
        activity.switchFragment(2)
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<Ugcp4MineFragment>().single()
        listOf(
            mine.binding.menuFirst to Ugcp1MineLikeListActivity::class.java,
            mine.binding.menuSecond to Ugcp1MineDownloadListActivity::class.java,
            mine.binding.menuThird to Ugcp1MineHistoryListActivity::class.java,
            mine.binding.menuFourth to Ugcp1LocalSongListActivity::class.java,
            mine.binding.menuFifth to Ugcp5YoungerViewActivity::class.java
        ).forEach { (row, screen) ->
            row.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun likesPlayAndAreSelectedAndDeletedInManageMode() {
        runBlocking {
            // The like with 2 in its last field is listed first, so row 1 holds 1001.
            LikeRepository().likeDao.insertLike(LikeBean(1001, "晴天序曲", "林川", 1000, "", 1))
            LikeRepository().likeDao.insertLike(LikeBean(1002, "晴天之歌", "苏晚", 1000, "", 2))
        }
        val likes = open(Ugcp1MineLikeListActivity::class.java)
        MusicHost.waitFor { likes.songAdapter.items.size == 2 }
        assertEquals(1002L, likes.songAdapter.items[0].necmSong.wyId)
        likes.binding.recyclerView.row(1).performClick()
        assertEquals(1001L, play.currentSong!!.wyId)
        MusicHost.waitFor { likes.songAdapter.items[1].playSong }
        // The play view is started after the tap returns, so it is peeked for first and then
        // consumed.
        MusicHost.waitFor { shadowOf(likes).peekNextStartedActivity() != null }
        assertEquals(Ugcp1PlayViewActivity::class.java.name, shadowOf(likes).nextStartedActivity.component!!.className)

        // The subtitle enters manage mode, where a row tap ticks the row instead of playing it.
        likes.binding.vHead.subtitleText.performClick()
        likes.binding.recyclerView.row(0).performClick()
        assertTrue(likes.songAdapter.items[0].isEditSelect)
        // In the like list this button removes the ticked likes without a confirm popup, leaving
        // only 1001 stored.
        likes.binding.bottomManage.bottomPlaySelectAllSelected.performClick()
        MusicHost.waitFor { likes.songAdapter.items.size == 1 }
        assertEquals(listOf(1001L), likes())
    }

    @Test
    fun downloadsPlayAndDeleteWhatIsTickedAfterTheConfirm() {
        runBlocking {
            // The list shows 1004 first, so row 0 plays 1004 and row 1 is 1003.
            DownloadRepository().downloadDao.insertDownload(DownloadBean(1003, "晴天小调", "陈默", 1000, "", 1))
            DownloadRepository().downloadDao.insertDownload(DownloadBean(1004, "晴天回响", "何夕", 1000, "", 2))
        }
        val downloads = open(Ugcp1MineDownloadListActivity::class.java)
        MusicHost.waitFor { downloads.songAdapter.items.size == 2 }
        downloads.binding.recyclerView.row(0).performClick()
        assertEquals(1004L, play.currentSong!!.wyId)

        tickLeaveAndTickAgain(downloads.binding.vHead.subtitleText, downloads.binding.recyclerView)
        assertTrue(downloads.songAdapter.items.all { it.isManage })
        assertTrue(downloads.songAdapter.items[1].isEditSelect)
        // Deleting asks first; confirm_cancel_text is the view that carries out the deletion,
        // since the ticked row then disappears.
        downloads.binding.bottomManage.bottomPlayMedia.performClick()
        downloads.confirmPopup().findViewById<TextView>(R.id.confirm_cancel_text).performClick()
        MusicHost.waitFor { downloads.songAdapter.items.size == 1 }
        assertFalse(runBlocking { DownloadRepository().isDownloaded(1003) })
        assertTrue(runBlocking { DownloadRepository().isDownloaded(1004) })
        // The remaining row stays in manage mode after the deletion.
        assertTrue(downloads.songAdapter.items.single().isManage)
    }

    /** Ticks row 0 in manage mode, leaves it, enters it again and ticks row 1 alone. */
    private fun tickLeaveAndTickAgain(manage: TextView, rows: RecyclerView) {
        manage.performClick()
        rows.row(0).performClick()
        // Leaving manage mode must drop row 0's tick. Callers check that only the row 1 song is
        // deleted.
        manage.performClick()
        manage.performClick()
        rows.row(1).performClick()
    }

    @Test
    fun historyNamesItselfAndDeletesWhatIsTickedAfterTheConfirm() {
        runBlocking {
            // 1006 is recorded last and is listed first, so row 1 plays 1005.
            recordPlayHistory(RuntimeEnvironment.getApplication(), DecorateNecmSongBean(1005, "夜空序曲", "叶舟", 1000, ""))
            recordPlayHistory(RuntimeEnvironment.getApplication(), DecorateNecmSongBean(1006, "夜空之歌", "林川", 1000, ""))
        }
        val history = open(Ugcp1MineHistoryListActivity::class.java)
        MusicHost.waitFor { history.songAdapter.items.size == 2 }
        history.binding.recyclerView.row(1).performClick()
        assertEquals(1005L, play.currentSong!!.wyId)
        // A looping song is recorded again at each start; stopped once recorded, it stays deleted.
        MusicHost.waitFor { playedIds().first() == 1005L }
        // Stops playback so the looping song is not recorded again after the deletion below.
        play.reset()

        assertEquals("最近播放", history.binding.vHead.titleText.text)
        tickLeaveAndTickAgain(history.binding.vHead.subtitleText, history.binding.recyclerView)
        history.binding.bottomManage.bottomPlayMedia.performClick()
        history.confirmPopup().findViewById<TextView>(R.id.confirm_cancel_text).performClick()
        // Only the ticked 1005 is removed; 1006 stays.
        MusicHost.waitFor { playedIds() == listOf(1006L) }

        MusicHost.waitFor { history.songAdapter.items.size == 1 }
        history.binding.bottomManage.bottomPlaySelectAll.performClick()
        assertTrue(history.songAdapter.items.all { it.isEditSelect })
        history.binding.bottomManage.bottomPlayMedia.performClick()
        // last() picks the newest confirm popup, in case the first one is still attached to the
        // content view.
        history.popups<UgcpConfirmPopup>().last().findViewById<TextView>(R.id.confirm_cancel_text).performClick()
        MusicHost.waitFor { playedIds().isEmpty() }
        // Once the history is empty, the list shows its blank view.
        MusicHost.waitFor { history.binding.listBlank.root.visibility == View.VISIBLE }
    }

    @Test
    fun localSongsListTheDeviceAudioAndPlayAFile() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the screen opens, so the list queries the media store instead of asking
        // for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val columns = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.RELATIVE_PATH,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM
        )
        // One audio row with id 42 and a duration of 8000 ms.
        val songs = MatrixCursor(columns).apply {
            addRow(arrayOf<Any>(42L, "旅途.mp3", 1000L, 1L, "audio/mpeg", "Music/", 8000L, "我", "专辑"))
        }
        // The provider answers every query under the media authority with the same cursor and
        // ignores the projection and selection.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor = songs
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val local = open(Ugcp1LocalSongListActivity::class.java)
        MusicHost.waitFor { local.songAdapter.items.size == 1 }
        local.binding.recyclerView.row(0).performClick()
        val intent = shadowOf(local).nextStartedActivity
        // The tapped file reaches the play screen as a parcelable extra under this key.
        val song = intent.getParcelableExtra<DecorateNecmSongBean>("decorate_song_bean")!!
        assertEquals("旅途.mp3", song.name)

        // The player can prepare only media registered with the shadow, so the content URI for id
        // 42 is given 8000 ms before the screen opens.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, android.content.ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 42)),
            ShadowMediaPlayer.MediaInfo(8000, 0)
        )
        val player = open(Ugcp1LocalSongPlayViewActivity::class.java, intent)
        val media = player.localPlayer!!.mediaPlayer!!
        assertTrue(media.isPlaying)
        MusicHost.waitFor { player.binding.playerSeek.progress > 0 }
        // The seek bar's maximum is the registered duration.
        assertEquals(8000, player.binding.playerSeek.max)
        // Tapping the cover pauses playback, and tapping it again resumes.
        player.binding.ivCover.performClick()
        assertFalse(media.isPlaying)
        player.binding.ivCover.performClick()
        assertTrue(media.isPlaying)
    }

    @Test
    fun aDeniedReadingReachesTheLocalListAsNotAllowed() {
        var allowed: Boolean? = null
        // A denial reported with false reaches the callback as not allowed.
        PermissionRequestListener { allowed = it }.onDenied(arrayListOf(Manifest.permission.READ_MEDIA_AUDIO), false)
        assertEquals(false, allowed)
    }
}
