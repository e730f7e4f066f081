package com.cyvalio.qcyldq.model.feed.home.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapterutil.AdapterBinder
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityMineDownloadListBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import playconstants.DriveType
import playconstants.PlayMode
import util.DensityUtils

class Ugcp1MineDownloadListActivity : BasePlayServiceActivity<Ugcp1ActivityMineDownloadListBinding>() {

    /**
     * Created on first use, which comes from observeData or onPlayServiceBound.
     */
    val databaseVmLazy = lazy { DatabaseVM() }

    val adapterLazy = lazy { Ugcp1DecorateNecmSongEditAdapter() }
    val manageLabel = "管理"
    val doneLabel = "完成"
    val selectAllLabel = "全选"
    val cancelLabel = "取消"

    /**
     * Compared with PlayMode.currentDriveType, so rows are marked as playing only when playback
     * was started from the download list.
     */
    val sourceType = DriveType.MINE_DOWNLOAD

    override fun getContentView(): View = binding.contentLayout
    override fun initView() {
        AdManager.showHalfScreenAd("ad_interstitial_on_mine_download", this, null)

        binding.header.titleText.setTextColor(Color.BLACK)

        binding.header.titleText.text = "我的缓存"

        binding.header.subtitleText.apply {
            visibility = View.VISIBLE
            setTextColor(Color.BLACK)
            text = manageLabel
        }

        binding.listBlank.text.text = "暂无缓存歌曲～"

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@Ugcp1MineDownloadListActivity)
            val spacePx = DensityUtils.dpToPx(this@Ugcp1MineDownloadListActivity, 6f)
            addItemDecoration(LinearSpacingItemDecoration(spacePx, 0, true))
            adapter = getAdapter
        }

        binding.bottomManage.apply {
            leftLayout.setBackgroundResource(R.drawable.ugcp1_cl_stroke_ff2858_radius_3)
            leftText.text = "删除"
        }
    }

    /**
     * Delegates to adapterLazy, which must stay declared above this property or the delegate is
     * still null when this one is initialised.
     */
    val getAdapter: Ugcp1DecorateNecmSongEditAdapter by adapterLazy

    // Marks the playing song only while this list is the current play source
    fun refreshPlayState(current: DecorateNecmSongBean?) {
        // A song is matched by wyId, and a null current song clears every mark. Any row may
        // change, so the whole list is refreshed.
        getAdapter.data.forEach { item ->
            (PlayMode.currentDriveType == sourceType).let { if (it) item.isPlaySong = (current?.wyId == item.necmSong.wyId) else  item.isPlaySong = false }
        }
        getAdapter.notifyDataSetChanged()
    }

    override fun observeData() {
        databaseVmLazy.value.downloadList.observe(this) { list ->
            if (list.isEmpty()) {
                binding.listBlank.root.visibility = View.VISIBLE
                refreshPlayState(null)
            } else {
                binding.listBlank.root.visibility = View.GONE
                // playService is still null before binding, so this falls back to clearing the
                // marks.
                refreshPlayState(playService?.getCurrentSong())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first load happens in onPlayServiceBound. This reloads only when the screen returns
        // after the service is bound.
        if (playService != null) {
            databaseVmLazy.value.loadAllDownloads()
        }
    }

    override fun bindListeners() {
        binding.header.apply {
            icon.setOnClickListener { finish() }
            subtitleText.setOnClickListener {
                // The label text itself holds the manage state. Any text other than manageLabel
                // switches back to normal mode.
                if (subtitleText.text.toString() == manageLabel) {
                    subtitleText.text = cancelLabel
                    binding.bottomManage.root.visibility = View.VISIBLE
                } else {
                    subtitleText.text = manageLabel
                    binding.bottomManage.root.visibility = View.GONE
                }
            }
        }

        getAdapter.setItemClickListener { _, _, position ->
            playService?.setPlaylist(getAdapter.data.map { it.necmSong }, position)
        }
        // A tap on R.id.UgcpD toggles only that row's selection and redraws only that row.
        AdapterBinder.bind(getAdapter, R.id.UgcpD) { _, _, position ->
            val item = getAdapter.data[position]
            item.isSelected = !item.isSelected
            getAdapter.notifyItemChanged(position)
        }

        binding.bottomManage.apply {
            rightLayout.setOnClickListener {
                getAdapter.data.forEach { it.isSelected = true }
                getAdapter.notifyDataSetChanged()
            }
            leftLayout.setOnClickListener {
                // Positions shift after removal, so a full refresh is needed.
                getAdapter.data.removeAll { it.isSelected }
                getAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onReloadData() { }
    override fun onDataLoaded() {  }

    override fun onPlayServiceBound(playService: UgcpWySongPlayService) {
        binding.musicControl.bind(this, playService)

        databaseVmLazy.value.loadAllDownloads()
        playService.songLiveData.observe(this) { song -> refreshPlayState(song) }
        playService.playbackStateLiveData.observe(this) { refreshPlayState(playService.getCurrentSong()) }
        // Marks rows right away from the service's current song, without waiting for either
        // observer.
        refreshPlayState(playService.getCurrentSong())
    }
}
