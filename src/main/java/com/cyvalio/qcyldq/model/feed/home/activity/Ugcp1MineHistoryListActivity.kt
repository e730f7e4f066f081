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
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityMineHistoryListBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import playconstants.DriveType
import playconstants.PlayMode
import util.DensityUtils

class Ugcp1MineHistoryListActivity : BasePlayServiceActivity<Ugcp1ActivityMineHistoryListBinding>() {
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
     * Rows show as playing only while PlayMode.currentDriveType is MINE_HISTORY, meaning playback
     * began from this list.
     */
    val sourceType = DriveType.MINE_HISTORY

    override fun getContentView(): View = binding.contentLayout
    override fun initView() {
        AdManager.showHalfScreenAd("ad_interstitial_on_mine_history", this, null)

        binding.header. titleText.setTextColor(Color.BLACK)
        binding.header.titleText.text = "我的缓存"

        binding.header.subtitleText.apply {
            visibility = View.VISIBLE
            setTextColor(Color.BLACK)
            text = manageLabel
        }

        binding.listBlank.text.text = "暂无缓存歌曲～"

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@Ugcp1MineHistoryListActivity)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPx(this@Ugcp1MineHistoryListActivity,6f), 0, true))
            adapter = getAdapter
        }

        binding.bottomManage.apply {
            leftLayout.setBackgroundResource(R.drawable. ugcp1_cl_stroke_ff2858_radius_3)
            leftText.text = "删除"
        }

    }

    /**
     * The by adapterLazy delegate is read during construction, so adapterLazy has to be
     * initialised earlier in declaration order.
     */
    val getAdapter: Ugcp1DecorateNecmSongEditAdapter by adapterLazy

    // Marks the playing song only while this list is the current play source
    fun refreshPlayState(current: DecorateNecmSongBean?) {
        // Matching uses wyId. A null current song, or another play source, leaves every row
        // unmarked.
        getAdapter.data.forEach { item ->
            (PlayMode.currentDriveType == sourceType).let { if (it) item.isPlaySong = (current?.wyId == item.necmSong.wyId) else item.isPlaySong = false }
        }
        getAdapter.notifyDataSetChanged()
    }

    override fun observeData() {
        databaseVmLazy.value.playHistoryList.observe(this) { list ->
            if (list.isEmpty()) {
                binding.listBlank.root.visibility = View.VISIBLE
                refreshPlayState(null)
            } else {
                binding.listBlank.root.visibility = View.GONE
                // Before the service binds, playService is null and all marks are cleared.
                refreshPlayState(playService?.getCurrentSong())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped until bound, because onPlayServiceBound loads the history the first time.
        if (playService != null) {
            databaseVmLazy.value.getAllPlayHistories()
        }
    }

    override fun bindListeners() {
        binding.header.apply {
            icon.setOnClickListener { finish() }
            subtitleText.setOnClickListener {
                // Whether manage mode is on is read back from the label text, not from a separate
                // flag.
                if (subtitleText.text.toString() == manageLabel) {
                    subtitleText.text = cancelLabel
                    binding.bottomManage.root.visibility = View.VISIBLE
                } else {
                    subtitleText.text = manageLabel
                    binding.bottomManage.root.visibility = View.GONE
                }
            }
        }

        // The tapped position indexes the full mapped list, so the new playlist starts at the
        // tapped song.
        getAdapter.setItemClickListener { _, _, position -> playService?.setPlaylist(getAdapter.data.map { it.necmSong }, position) }

        // Toggles selection of one row and redraws only that position.
        AdapterBinder.bind(getAdapter, R.id.UgcpD) { _, _, position ->
            val item = getAdapter.data[position]
            item.isSelected = !item.isSelected
            getAdapter.notifyItemChanged(position)
        }

        binding.bottomManage.apply {
            rightLayout.setOnClickListener {
                // Select-all only sets flags and never clears them.
                getAdapter.data.forEach { it.isSelected = true }
                getAdapter.notifyDataSetChanged()
            }
            leftLayout.setOnClickListener {
                // Removing shifts later positions, hence notifyDataSetChanged rather than per-item
                // updates.
                getAdapter.data.removeAll { it.isSelected }
                getAdapter.notifyDataSetChanged()
            }
        } }

    override fun onReloadData() {

    }
    override fun onDataLoaded() {
    }

    override fun onPlayServiceBound(playService: UgcpWySongPlayService) { binding.musicControl.bind(this, playService)

        databaseVmLazy.value.getAllPlayHistories()
        playService.songLiveData.observe(this) { song -> refreshPlayState(song) }
        playService.playbackStateLiveData.observe(this) { refreshPlayState(playService.getCurrentSong()) }
        // Initial refresh from the current song, before any LiveData change arrives.
        refreshPlayState(playService.getCurrentSong()) }
}
