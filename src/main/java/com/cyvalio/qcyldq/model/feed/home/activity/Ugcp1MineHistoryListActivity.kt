package com.cyvalio.qcyldq.model.feed.home.activity

import android.graphics.Color
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvalio.app.model.feed.discover.activity.ComponentFactory
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityMineHistoryListBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import com.dream.baselib.utils.MultiCaseFunction
import listener.addOnItemChildClickListener
import listener.setOnItemClickListener
import playmode.PlayModeState
import playstate.DriveType
import util.DensityUtils

@Suppress("UNCHECKED_CAST")
class Ugcp1MineHistoryListActivity : BasePlayServiceActivity<Ugcp1ActivityMineHistoryListBinding>() {
    /**
     * Created on first use, which comes from observeData or onPlayServiceReady.
     */
    val databaseVmLazy = lazy(ComponentFactory(12)) as Lazy<DatabaseVM>

    val adapterLazy = lazy(ComponentFactory(13)) as Lazy<Ugcp1DecorateNecmSongEditAdapter>
    val manageLabel = "管理"
    val doneLabel = "完成"
    val selectAllLabel = "全选"
    val cancelLabel = "取消"
    /**
     * Rows show as playing only while PlayModeState.current is MINE_HISTORY, meaning playback
     * began from this list.
     */
    val sourceType = DriveType.MINE_HISTORY

    override fun initView() {
        AdManager.showHalfScreenAd("ad_interstitial_on_mine_history", this, null)

        binding.vHead. titleText.setTextColor(Color.BLACK)
        binding.vHead.titleText.text = "最近播放"

        binding.vHead.subtitleText.apply {
            visibility = View.VISIBLE
            setTextColor(Color.BLACK)
            text = manageLabel
        }

        binding.listBlank.emptyText.text = "暂无播放歌曲～"

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@Ugcp1MineHistoryListActivity)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPx(this@Ugcp1MineHistoryListActivity,6f), 0, true))
            adapter = songAdapter
        }

        binding.bottomManage.apply {
            bottomPlayMedia.setBackgroundResource(R.drawable. ugcp1_cl_stroke_ff2858_radius_3)
            bottomPlaySelectAllSelected.text = "删除"
        }

    }

    /**
     * The by adapterLazy delegate is read during construction, so adapterLazy has to be
     * initialised earlier in declaration order.
     */
    val songAdapter: Ugcp1DecorateNecmSongEditAdapter by adapterLazy

    // Marks the playing song only while this list is the current play source
    fun refreshPlayState(current: DecorateNecmSongBean?) {
        // Matching uses wyId. A null current song, or another play source, leaves every row
        // unmarked.
        songAdapter.items.forEach { item ->
            (PlayModeState.current == sourceType).let { if (it) item.playSong = (current?.wyId == item.necmSong.wyId) else item.playSong = false }
        }
        songAdapter.notifyDataSetChanged()
    }

    override fun observeData() {
        // Shows the blank view or the rows, marked while this list is playing.
        databaseVmLazy.value.playHistoryList.observe(this) { HistoryListCallback(this, 1)(it) }
    }

    override fun onResume() {
        super.onResume()
        // Skipped until bound, because onPlayServiceReady loads the history the first time.
        if (playService != null) {
            databaseVmLazy.value.getAllPlayHistories()
        }
    }

    override fun bindListeners() {
        // The header's back and manage, the bar's select-all and delete (after a confirm).
        binding.vHead.icon.setOnClickListener(HistoryClickListener(this, 0))
        binding.vHead.subtitleText.setOnClickListener(HistoryClickListener(this, 1))
        binding.bottomManage.bottomPlaySelectAll.setOnClickListener(HistoryClickListener(this, 2))
        binding.bottomManage.bottomPlayMedia.setOnClickListener(HistoryClickListener(this, 3))

        // A row tap selects it in manage mode and otherwise plays the list from it; the play icon
        // pauses and resumes the current song.
        songAdapter.setOnItemClickListener(MultiCaseListener(this, 25))
        songAdapter.addOnItemChildClickListener(R.id.item_necm_music_play_icon, MineListItemClickListener(this, 1))
    }

    override fun onPlayServiceReady(playService: UgcpWySongPlayService) { binding.musicControl.bindService(this, playService)

        databaseVmLazy.value.getAllPlayHistories()
        playService.songLiveData.observe(this) { song -> refreshPlayState(song) }
        playService.playbackStateLiveData.observe(this) { MultiCaseFunction(10, this, playService)(it) }
        // Initial refresh from the current song, before any LiveData change arrives.
        refreshPlayState(playService.currentSong) }
}
