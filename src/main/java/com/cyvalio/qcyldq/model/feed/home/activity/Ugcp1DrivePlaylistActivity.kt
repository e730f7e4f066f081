/*
 * Shows the songs of one driving scene passed in through the intent, with a mini player and
 * per-row play and like controls. initView sets up the list, and once the play service is bound,
 * onPlayServiceReady reads the scene, maps its name to a DriveType and its playlist id to a
 * network request. Rows arrive through netVm.necmSongList in observeData, while the service's song
 * and playback-state LiveData drive updatePlayingState. Nothing is requested until the service is
 * ready, so the list stays empty before then.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.graphics.Color
import android.os.Parcelable
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvalio.app.model.feed.discover.activity.ComponentFactory
import com.dream.common.AppUtils
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.bean.DriveBean
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.net.NetVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityDrivePlaylistBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import com.dream.baselib.utils.MultiCaseFunction
import listener.addOnItemChildClickListener
import listener.setOnItemClickListener
import playmode.PlayModeState
import playstate.DriveType
import util.DensityUtils

@Suppress("UNCHECKED_CAST")
class Ugcp1DrivePlaylistActivity : BasePlayServiceActivity<Ugcp1ActivityDrivePlaylistBinding>() {
    /**
     * The literal read in onPlayServiceReady has the same value, so callers put the DriveBean
     * under this key.
     */
    companion object {
        /** The extra holding the scene (a DriveBean) whose playlist is shown. */
        const val KEY_DRIVE_BEAN = "drive_bean"
    }

    private val netVm by lazy(ComponentFactory(6)) as Lazy<NetVM>
    val databaseVM by lazy(ComponentFactory(7)) as Lazy<DatabaseVM>
    /**
     * Set from the scene name in onPlayServiceReady; updatePlayingState marks rows only when
     * PlayModeState.current equals it.
     */
    var currentDrive: DriveType = DriveType.NULL

    // 列表适配器
    val songAdapter by lazy(ComponentFactory(8)) as Lazy<Ugcp1DecorateNecmSongAdapter>

    override fun initView() {
        // Requested each time initView runs, before the list is set up.
        AdManager.showHalfScreenAd(
            "ad_interstitial_on_drive_playlist",
            this,
            null,
        )
        binding.header.titleText.setTextColor(Color.BLACK)
        binding.recyclerView.run {
            // 6 dp is turned into pixels for the device density, so the gap between rows looks the
            // same on every screen.
            val spacing = DensityUtils.dpToPx(this@Ugcp1DrivePlaylistActivity, 6.0f)
            layoutManager = LinearLayoutManager(this@Ugcp1DrivePlaylistActivity)
            addItemDecoration(LinearSpacingItemDecoration(spacing, 0, true))
            adapter = songAdapter
        }
    }

    // 播放服务准备好后，获取歌单id ,并请求该歌单的歌曲
    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        // --- 设置 View 和基础监听器 ---
        binding.musicControl.bindService(this, playService)
        // --- 获取歌单 ---
        val drivePlaylistBean = intent.getParcelableExtra<Parcelable>("drive_bean") as? DriveBean
        // A missing extra, or one that is not a DriveBean, gives a toast and no request, yet the
        // observers below are still registered, so the mini player keeps working over an empty
        // list.
        if (drivePlaylistBean == null) {
            AppUtils.toast("错误ID")
        } else {
            // An empty name falls back to a default title; the name is also matched exactly below,
            // so "夜间行车" gives DRIVE_3 and any other spelling gives NULL.
            binding.header.titleText.text = drivePlaylistBean.name.takeIf { it.isNotEmpty() } ?: "无标题"
            currentDrive = when (drivePlaylistBean.name) {
                "结伴出行" -> DriveType.DRIVE_6
                "夜间行车" -> DriveType.DRIVE_3
                "独自放空" -> DriveType.DRIVE_5
                "长途驾驶" -> DriveType.DRIVE_2
                "雨天驾车" -> DriveType.DRIVE_4
                "通勤必备" -> DriveType.DRIVE_1
                else -> DriveType.NULL
            }
            // Only these six playlist ids start a network request. Any other id loads nothing,
            // leaving the list empty.
            when(drivePlaylistBean.playlistId) {
                8640538203L -> {
                    netVm.getDreamPlayList(1)
                }
                6732127153L -> {
                    netVm.getDreamPlayList(7)
                }
                8835164201L -> {
                    netVm.getDreamPlayList(3)
                }
                8833557203L -> {
                    netVm.getDreamPlayList(6)
                }
                8818100200L -> {
                    netVm.getDreamPlayList(5)
                }
                13603194735L -> {
                    netVm.getDreamPlayList(10)
                }
            }
        }

        // 观察当前歌曲变化，刷新列表中的当前歌曲标记
        playService.songLiveData.observe(this) { PlaylistUpdateFunction(this, 0)(it) }

        // 观察播放状态变化，刷新列表中的播放标记
        playService.playbackStateLiveData.observe(this) { MultiCaseFunction(8, this, playService)(it) }

        // Applies the service's current song at once, so the marks match it without waiting for
        // the next song change.
        updatePlayingState(playService.currentSong)
    }

    /** 更新播放状态和当前歌曲，并刷新列表 */
    fun updatePlayingState(currentSong: DecorateNecmSongBean?) {
        // A row is marked only when both the scene and the song id match. If another scene is
        // playing, every mark is cleared, even when that scene plays the same song.
        songAdapter.items.forEach { decorateNecmSongItem ->
            // 只有正在播放的驾驶场景就是本歌单时，才标记当前歌曲
            decorateNecmSongItem.playSong = if (PlayModeState.current == currentDrive)
                (currentSong?.wyId == decorateNecmSongItem.necmSong.wyId) else false
        }
        // Any row may have changed, so the whole list is redrawn rather than single items.
        songAdapter.notifyDataSetChanged()
    }

    override fun observeData() {
        // 更新列表: rows with their likes and marks; a scene not playing yet becomes the queue.
        netVm.necmSongList.observe(this) { PlaylistUpdateFunction(this, 1)(it) }
    }

    override fun bindListeners() {
        // 返回键
        binding.run {
            header.icon.setOnClickListener {
                finish()
            }
        }
        // 歌曲列表项点击: the list becomes the queue (unless its song already plays), and the
        // play view opens; the play icon pauses and resumes, the like icon toggles the like.
        songAdapter.run {
            setOnItemClickListener(MultiCaseListener(this@Ugcp1DrivePlaylistActivity, 22))
            addOnItemChildClickListener(R.id.item_necm_music_play_icon, SongItemClickListener(this@Ugcp1DrivePlaylistActivity, 0))
            addOnItemChildClickListener(R.id.item_necm_like_icon, SongItemClickListener(this@Ugcp1DrivePlaylistActivity, 1))
        }

    }
}
