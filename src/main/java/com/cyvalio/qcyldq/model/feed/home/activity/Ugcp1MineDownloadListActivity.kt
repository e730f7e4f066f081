package com.cyvalio.qcyldq.model.feed.home.activity

import android.graphics.Color
import android.view.View
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvalio.app.model.feed.discover.activity.ComponentFactory
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityMineDownloadListBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import com.dream.baselib.utils.MultiCaseFunction
import listener.addOnItemChildClickListener
import listener.setOnItemClickListener
import playmode.PlayModeState
import playstate.DriveType
import util.DensityUtils

@Suppress("UNCHECKED_CAST")
class Ugcp1MineDownloadListActivity : BasePlayServiceActivity<Ugcp1ActivityMineDownloadListBinding>() {
    /**
     * Created on first use, which comes from observeData or onPlayServiceReady.
     */
    val databaseVmLazy = lazy(ComponentFactory(10)) as Lazy<DatabaseVM>

    val adapterLazy = lazy(ComponentFactory(11)) as Lazy<Ugcp1DecorateNecmSongEditAdapter>
    val manageLabel = "管理"
    val doneLabel = "完成"
    val selectAllLabel = "全选"
    val cancelLabel = "取消"

    /**
     * Compared with PlayModeState.current, so rows are marked as playing only when playback
     * was started from the download list.
     */
    val sourceType = DriveType.MINE_DOWNLOAD

    override fun initView() {
        AdManager.showHalfScreenAd("ad_interstitial_on_mine_download", this, null)

        binding.vHead.titleText.setTextColor(Color.BLACK)

        binding.vHead.titleText.text = "我的缓存"

        binding.vHead.subtitleText.apply {
            visibility = View.VISIBLE
            setTextColor(Color.BLACK)
            text = manageLabel
        }

        binding.listBlank.emptyText.text = "暂无缓存歌曲～"

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@Ugcp1MineDownloadListActivity)
            val spacePx = DensityUtils.dpToPx(this@Ugcp1MineDownloadListActivity, 6f)
            addItemDecoration(LinearSpacingItemDecoration(spacePx, 0, true))
            adapter = songAdapter
        }

        binding.bottomManage.apply {
            bottomPlayMedia.setBackgroundResource(R.drawable.ugcp1_cl_stroke_ff2858_radius_3)
            bottomPlaySelectAllSelected.text = "删除"
        }
    }

    /**
     * Delegates to adapterLazy, which must stay declared above this property or the delegate is
     * still null when this one is initialised.
     */
    val songAdapter: Ugcp1DecorateNecmSongEditAdapter by adapterLazy

    // Marks the playing song only while this list is the current play source
    fun refreshPlayState(current: DecorateNecmSongBean?) {
        // A song is matched by wyId, and a null current song clears every mark. Any row may
        // change, so the whole list is refreshed.
        songAdapter.items.forEach { item ->
            (PlayModeState.current == sourceType).let { if (it) item.playSong = (current?.wyId == item.necmSong.wyId) else  item.playSong = false }
        }
        songAdapter.notifyDataSetChanged()
    }

    override fun observeData() {
        databaseVmLazy.value.downloadList.observe(this) { list ->
            // Reloaded rows take the mode the header shows, as the history's do.
            list.forEach { it.isManage = binding.vHead.subtitleText.text == doneLabel }
            songAdapter.submitList(list)
            if (list.isEmpty()) {
                binding.listBlank.root.visibility = View.VISIBLE
                refreshPlayState(null)
            } else {
                binding.listBlank.root.visibility = View.GONE
                // playService is still null before binding, so this falls back to clearing the
                // marks.
                refreshPlayState(playService?.currentSong)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first load happens in onPlayServiceReady. This reloads only when the screen returns
        // after the service is bound.
        if (playService != null) {
            databaseVmLazy.value.loadAllDownloads()
        }
    }

    override fun bindListeners() {
        // The header's back and manage, the bar's select-all and delete (after a confirm).
        binding.vHead.icon.setOnClickListener(MineDownloadClickListener(this, 2))
        binding.vHead.subtitleText.setOnClickListener(MineDownloadClickListener(this, 3))
        binding.bottomManage.bottomPlaySelectAll.setOnClickListener(MineDownloadClickListener(this, 0))
        binding.bottomManage.bottomPlayMedia.setOnClickListener(MineDownloadClickListener(this, 1))

        // A row tap selects it in manage mode and otherwise plays the list from it; the play icon
        // pauses and resumes the current song.
        songAdapter.setOnItemClickListener(MultiCaseListener(this, 24))
        songAdapter.addOnItemChildClickListener(R.id.item_necm_music_play_icon, MineListItemClickListener(this, 0))
    }

    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        binding.musicControl.bindService(this, playService)

        databaseVmLazy.value.loadAllDownloads()
        playService.songLiveData.observe(this) { song -> refreshPlayState(song) }
        playService.playbackStateLiveData.observe(this) { MultiCaseFunction(9, this, playService)(it) }
        // Marks rows right away from the service's current song, without waiting for either
        // observer.
        refreshPlayState(playService.currentSong)
    }
}
