package com.cyvalio.qcyldq.model.feed.home.activity

import adapterutil.addOnItemChildClickListener
import android.graphics.Color
import android.os.Parcelable
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.LKh0EzoKfrWrr_2
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.bean.DriveBean
import com.cyvalio.music.base.net.NetVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityDrivePlaylistBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import playstate.DriveType
import playstate.PlayerState
import util.DensityUtils

class Ugcp1DrivePlaylistActivity : BasePlayServiceActivity<Ugcp1ActivityDrivePlaylistBinding>() {
    companion object {
        const val driveCode = 0
    }

    private val netVm: NetVM by lazy { getViewModel<NetVM>() }
    private var currentDrive: DriveType = DriveType.NULL

    // 列表适配器
    private val rankCommentAdapter by unsafeLazy { Ugcp1DecorateNecmSongAdapter().apply { setAnim() } }

    override fun initView() {
        AdManager.showHalfScreenAd(
            "ad_interstitial_on_drive_playlist",
            this,
            null,
        )
        binding.header.titleText.setTextColor(Color.BLACK)
        binding.recyclerView.run {
            // 6dp is converted to pixels for the spacing between rows.
            val mix = DensityUtils.dpToPx(this@Ugcp1DrivePlaylistActivity, 6.0f)
            layoutManager = LinearLayoutManager(this@Ugcp1DrivePlaylistActivity)
            addItemDecoration(LinearSpacingItemDecoration(mix, 0, true))
            adapter = rankCommentAdapter
        }
    }

    // 播放服务准备好后，获取歌单id ,并请求该歌单的歌曲
    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        // --- 设置 View 和基础监听器 ---
        binding.musicControl.bindPlayService(this, playService)
        // --- 获取歌单 ---
        val drivePlaylistBean = intent.getParcelableExtra<Parcelable>("drive_bean") as? DriveBean
        // Without a DriveBean extra, no title is set, no request is made and currentDrive stays
        // NULL.
        if (drivePlaylistBean == null) {
            LKh0EzoKfrWrr_2.m35x41MF2uEg8("错误ID")
        } else {
            // An empty name falls back to a placeholder title.
            binding.header.titleText.text = drivePlaylistBean.name.takeIf { it.isNotEmpty() } ?: "无标题"
            // The drive type comes from the exact display name. Any other name, or a renamed
            // entry, gives DriveType.NULL.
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
            // leaving the list to whatever the service's song list supplies.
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

        // 观察播放列表变化，更新adapt中的元素
        playService.songLiveData
            .observe(this@Ugcp1DrivePlaylistActivity, { songList ->
                updatePlayingState(playService.currentSong)
                // Fill from the service's song list only while the adapter is empty. Later
                // emissions only refresh the play marks, so rows are never appended twice.
                if (rankCommentAdapter.itemCount != 0) return@observe
                rankCommentAdapter.run {
                    songList.forEach { s ->
                        addData(DecorateNecmSongItem(s))
                    }
                    notifyDataSetChanged()
                }
            })

        // 观察播放状态变化，刷新列表中的播放标记
        playService.playbackStateLiveData.observe(this@Ugcp1DrivePlaylistActivity) { state ->
            when (state) {
                // Playing and paused redraw at once. updatePlayingState below then runs for every
                // state and redraws again.
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_PAUSED -> rankCommentAdapter.notifyDataSetChanged()
            }
            updatePlayingState(playService.currentSong)
        }

        // Set the marks right away, even if neither LiveData has emitted yet.
        updatePlayingState(playService.currentSong)
    }

    /** 更新播放状态和当前歌曲，并刷新列表 */
    private fun updatePlayingState(currentSong: DecorateNecmSongBean?) {
        // Marks are recomputed for every row. When the global drive type differs from this page's,
        // every row is unmarked, so another scene's song never shows as playing here.
        rankCommentAdapter.data.forEach { decorateNecmSongItem ->
            // 只有正在播放的驾驶场景就是本歌单时，才标记当前歌曲
            decorateNecmSongItem.playSong = if (PlayerState.currentDriveType == currentDrive)
                (currentSong?.wyId == decorateNecmSongItem.necmSong.wyId) else false
        }
        rankCommentAdapter.notifyDataSetChanged()
    }

    override fun observeData() {
        netVm.necmSongList.observe(
            this@Ugcp1DrivePlaylistActivity,
            Observer { necmSongList ->
                binding.recyclerView.run {
                    // 更新列表
                    rankCommentAdapter.updateData(necmSongList)
                    isVisible = true
                }
                // If the network list arrives before the service connects, playService is still
                // null and null is passed. onPlayServiceReady recomputes the marks itself
                // afterwards.
                updatePlayingState(playService?.currentSong)
            },
        )

    }

    override fun onPageHidden() {}

    override fun getStateView(): View = binding.stateLayout

    override fun loadLocalSongs() {}

    override fun bindListeners() {
        // 1. 返回键
        binding.run {
            header.icon.setOnClickListener {
                finish()
            }
        }
        // 3. 歌曲列表项点击
        rankCommentAdapter.run {
            // The clicked song, the whole current list and this page's drive type go to the
            // service together. That makes the drive type match currentDrive, and the marks above
            // appear.
            onItemClickListener = { _, _, position ->

                val clickedSongEntityFromList = data[position].necmSong

                playService?.playDriveDecorNecmSongList(
                    currentClickedItem = clickedSongEntityFromList,
                    songList = data.map { it.necmSong }.toMutableList(),
                    driveMode = currentDrive,
                )

            }
            // 给当前歌曲相关按钮添加监听器
            addOnItemChildClickListener(R.id.item_cloud) { _, _, position ->
                getReward()
                // The safe call skips rows that are not currently bound to a view.
                getViewByPosition(
                    position, R.id.song_download_progress
                )?.visibility = View.VISIBLE
            }
            addOnItemChildClickListener(R.id.item_add) { _, _, _ ->
                getReward()
            }
        }

    }
}
