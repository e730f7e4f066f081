package com.cyvalio.qcyldq.model.feed.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.LKh0EzoKfrWrr_2
import com.dream.baselib.utils.PrefsUtils
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.bean.DriveBean
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.net.NetVM
import com.cyvalio.music.base.service.PlayState
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceFragment
import com.cyvalio.qcyldq.databinding.Ugcp1FragmentHomeBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DriveAdapter
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerPopup
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import constants.DriveType
import constants.PlayConstants
import kotlinx.coroutines.SPKQfmjS1
import kotlinx.coroutines.launch
import popup.PopupBuilder
import utils.dp2px
import utils.pickItems
import viewext.singleClick

class Ugcp1HomeFragment : BasePlayServiceFragment<Ugcp1FragmentHomeBinding>() {
    companion object {
        /**
         * Marks the item as the current song when its list is the one currently playing
         */
        fun setPlaySongState(
            driveType: DriveType,
            item: DecorateNecmSongItem,
            currentSong: DecorateNecmSongBean?
        ) {
            // Items are flagged only when this list's drive type is the one playback was last
            // started from, so a song that appears in several lists is highlighted in just one of
            // them.
            val isMine = PlayConstants.currentDriveType == driveType
            if (isMine) {
                // Songs are matched by wyId, so a different instance of the same song still counts
                // as current.
                item.playSong = currentSong != null && item.necmSong.wyId == currentSong.wyId
            } else {
                item.playSong = false
            }
        }

        /**
         * Marks the item as playing when it is the current song and the player is ready or playing
         */
        fun setPlayingState(
            driveType: DriveType,
            item: DecorateNecmSongItem,
            currentSong: DecorateNecmSongBean?,
            playbackState: PlayState
        ) {
            val isMine = PlayConstants.currentDriveType == driveType
            if (isMine) {
                // Playing needs both a current-song match and a READY or PLAYING state. The when
                // has no else branch, so adding a PlayState value forces a decision here.
                item.playing = if (currentSong != null && item.necmSong.wyId == currentSong.wyId) {
                    when (playbackState) {
                        PlayState.READY, PlayState.PLAYING -> true
                        PlayState.PAUSING, PlayState.STOP, PlayState.RELEASE -> false
                    }
                } else {
                    false
                }
            } else {
                item.playing = false
            }
        }
    }

    /**
     * ViewModelProvider(this) scopes both view models to this fragment, so they are not shared
     * with the activity.
     */
    private val netVm: NetVM by lazy { ViewModelProvider(this)[NetVM::class.java] }
    private val databaseVm: DatabaseVM by lazy { ViewModelProvider(this)[DatabaseVM::class.java] }

    // Data lists
    private val driveList =
        listOf<DriveBean>(
            DriveBean(
                "通勤必备",
                2131166014,
                8640538203L,
            ),
            DriveBean(
                "长途驾驶",
                2131166015,
                6732127153L,
            ),
            DriveBean(
                "夜间行车",
                2131166016,
                8835164201L,
            ),
            DriveBean(
                "雨天驾车",
                2131166017,
                8833557203L,
            ),
            DriveBean(
                "独自放空",
                2131166018,
                8818100200L,
            ),
            DriveBean(
                "结伴出行",
                2131166019,
                13603194735L,
            )
        )
    private val driveAdapter: Ugcp1DriveAdapter by lazy {
        Ugcp1DriveAdapter()
    }

    /**
     * History and recommendations use separate adapter instances so each list keeps its own data
     * and flags.
     */
    private val historyAdapter: Ugcp1DecorateNecmSongAdapter by lazy {
        Ugcp1DecorateNecmSongAdapter()
    }
    private val recommendAdapter: Ugcp1DecorateNecmSongAdapter by lazy {
        Ugcp1DecorateNecmSongAdapter()
    }

    // Binding click listeners
    override fun bindClickListeners() {
        // Header icons

        binding!!.ivMineLike.singleClick {
            startActivity<Ugcp2FavListActivity>()
        }
        binding!!.ivMineDownload.singleClick {
            startActivity<Ugcp3DownloadListActivity>()
        }
        binding!!.ivLocalSong.singleClick {
            XpopupUtils.instence.matchOpenHeightView<Ugcp7NeckmDislikePopup>(
                "Ugcp7NeckmDislikePopup",
                it
            )
        }

        // Drive tip: pick another batch of drive scenes
        binding!!.driveTip.llRight.singleClick {
            // Each batch shows two drive scenes drawn from driveList.
            driveAdapter.submitList(pickItems(2, driveList), null)
        }

        // Drive adapter item click
        driveAdapter.setMyOnItemClickListener { itemView, position ->
            val drive = driveAdapter.data[position]
            // The whole DriveBean goes into the intent, so it must stay a type that putExtra
            // accepts.
            startActivity<Ugcp2DriveDetailActivity> {
                putExtra(Ugcp2DriveDetailActivity.KEY_DRIVE_TYPE, drive)
            }
        }

        // History tip switch to fragment index 2
        binding!!.historyTip.tvRight.singleClick {
            (activity as? HomeActivity)?.switchFragment(2)
        }

        // History adapter callbacks and item/child clicks
        historyAdapter.setMyOnItemClickListener { itemView, position ->
            playFromListAndRefresh(
                DriveType.MINE_HISTORY,
                historyAdapter.data,
                position
            )
        }
        // The play button can pause the current song, while a row tap in the same list only ever
        // starts one.
        historyAdapter.addOnItemChildClickListener(R.id.ivPlay) { adapter, view, position ->
            playFromList(
                DriveType.MINE_HISTORY,
                historyAdapter.data,
                position
            )
        }
        historyAdapter.addOnItemChildClickListener(R.id.ivAdd) { adapter, view, position ->
        }

        // Recommend tip: load another batch of recommendations
        binding!!.recommendTip.tvRight.singleClick {
            netVm.getDreamDiscoverList()
        }

        // Recommend adapter callbacks and item/child clicks
        recommendAdapter.setMyOnItemClickListener { itemView, position ->
            playFromListAndRefresh(
                DriveType.MINE_RECOMMEND,
                recommendAdapter.data,
                position
            )
        }
        recommendAdapter.addOnItemChildClickListener(R.id.ivPlay) { adapter, view, position ->
            playFromList(
                DriveType.MINE_RECOMMEND,
                recommendAdapter.data,
                position
            )
        }
        recommendAdapter.addOnItemChildClickListener(R.id.ivAdd) { adapter, view, position ->
        }
    }

    override fun initData() {
    }

    // container view: the recommend list
    override fun getContainerView(): View {
        return binding!!.recommendList
    }

    // custom empty view
    override fun getEmptyView(): View {
        return binding!!.emptyView
    }

    override fun initViews() {
        // 显示中插广告
        AdManager.showHalfScreenAd(
            "interstitial_ad_on_tab_1",
            requireActivity(),
            null
        )
        // 显示原生广告
        AdManager.showInforStreamAd(
            "ad_info_on_tab_1",
            requireActivity(),
            binding!!.adContainer,
            null
        )
        // setup Drive recycler
        binding!!.driveTip.apply {
            title.text = "驾驶场景"
            tvRight.text = "换一批"
        }
        binding!!.driveRecycler.apply {
            // Both axes return false, so this row never scrolls by itself and its items stay laid
            // out in place.
            layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean = false

                override fun canScrollVertically(): Boolean = false
            }
            val topSpace = dp2px(requireContext(), 6f)
            val lineDecoration = LinearSpacingItemDecoration(0, topSpace, false)
            addItemDecoration(lineDecoration)
            adapter = driveAdapter
        }
        // setup History recycler
        binding!!.historyTip.apply {
            title.text = "最近播放"
            tvRight.text = "更多"
        }
        binding!!.historyRecycler.apply {
            // Scrolling is disabled on both axes so the history list never scrolls on its own.
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollHorizontally(): Boolean = false

                override fun canScrollVertically(): Boolean = false
            }
            val bottomSpace = dp2px(requireContext(), 6f)
            val lineDecoration = LinearSpacingItemDecoration(bottomSpace, 0, false)
            addItemDecoration(lineDecoration)
            adapter = historyAdapter
        }
        // setup Recommend recycler
        binding!!.recommendTip.apply {
            title.text = "为您推荐"
            tvRight.text = "换一批"
        }
        binding!!.recommendList.apply {
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollHorizontally(): Boolean = false

                override fun canScrollVertically(): Boolean = false
            }
            val bottomSpace = dp2px(requireContext(), 6f)
            // This differs from the history decoration only in the last flag.
            val lineDecoration = LinearSpacingItemDecoration(bottomSpace, 0, true)
            addItemDecoration(lineDecoration)
            adapter = recommendAdapter
        }
        // Show the younger-mode popup while the preference allows it
        if (PrefsUtils.getBoolean(PlayConstants.KEY_SHOW_YOUNGER_POPUP, true)) {
            val builder = PopupBuilder(requireContext(), 26)
            val popup = Ugcp5YoungerPopup(requireContext())
            popup.setRightButtonAction {
                popup.dismiss()
            }
            popup.popupInfo = builder.popupInfo
            popup.show()
        }

    }

    // Bind service observers
    override fun bindPlayService(playService: UgcpWySongPlayService) {
        playService.currentSongLiveData.observe(this) { currentSong ->
            updatePlayingStates(currentSong)
        }
        // Playback-state changes only touch the playing flag; playSong comes from
        // currentSongLiveData. The current song is read from the service at delivery time rather
        // than taken from an emitted value.
        playService.playbackStateLiveData.observe(this) { playbackState ->
            recommendAdapter.data.forEach { item ->
                setPlayingState(DriveType.MINE_RECOMMEND, item, playService.getCurrentSong(), playbackState)
            }
            historyAdapter.data.forEach { item ->
                setPlayingState(DriveType.MINE_HISTORY, item, playService.getCurrentSong(), playbackState)
            }
            // Any row's flag may have flipped, so both lists are redrawn in full.
            recommendAdapter.notifyDataSetChanged()
            historyAdapter.notifyDataSetChanged()
        }
        // Flags are applied from the service's current song straight away instead of waiting for
        // the next emission.
        updatePlayingStates(playService.getCurrentSong())
    }

    // Refresh item states whenever the page becomes visible
    override fun onResume() {
        super.onResume()
        // Song states are recomputed on every resume because items may have changed while the page
        // was hidden.
        refreshSongStates(historyAdapter.data)
        refreshSongStates(recommendAdapter.data)
        historyAdapter.notifyDataSetChanged()
        recommendAdapter.notifyDataSetChanged()
    }

    // Update current-song flags for recommend and history lists
    fun updatePlayingStates(currentSong: DecorateNecmSongBean?) {
        recommendAdapter.data.forEach { item ->
            setPlaySongState(DriveType.MINE_RECOMMEND, item, currentSong)
        }
        historyAdapter.data.forEach { item ->
            setPlaySongState(DriveType.MINE_HISTORY, item, currentSong)
        }
        recommendAdapter.notifyDataSetChanged()
        historyAdapter.notifyDataSetChanged()
    }

    // Toggles the current song, or starts playing the list from the given position
    fun playFromList(driveType: DriveType, list: List<DecorateNecmSongItem>, position: Int) {
        // A tap on the song that is already current in the same list toggles pause and resume. Any
        // other tap starts the whole list again at position.
        if (PlayConstants.currentDriveType == driveType) {
            val currentSong = playService?.getCurrentSong()
            if (currentSong != null && list[position].necmSong.wyId == currentSong.wyId) {
                val isPlaying = playService?.isPlaying()
                // isPlaying is null only when playService is null. The message is shown and
                // nothing else changes, including currentDriveType.
                if (isPlaying == null) {
                    LKh0EzoKfrWrr_2.m35x41MF2uEg8("音频播放器尚未初始化")
                    return
                }
                if (isPlaying) {
                    playService?.pause()
                } else {
                    playService?.resume()
                }
            } else {
                playService?.playList(position, list.map { it.necmSong })
                // Recording the drive type is what lets setPlaySongState and setPlayingState flag
                // rows of this list and clear the others.
                PlayConstants.currentDriveType = driveType
            }
        } else {
            playService?.playList(position, list.map { it.necmSong })
            PlayConstants.currentDriveType = driveType
        }
    }

    // Starts playing the list from the given position unless that song is already current
    fun playFromListAndRefresh(driveType: DriveType, list: List<DecorateNecmSongItem>, position: Int) {
        // Unlike playFromList, a tap on the current song never pauses it. Playback only starts for
        // a different song or a different list.
        if (PlayConstants.currentDriveType == driveType) {
            val currentSong = playService?.getCurrentSong()
            if (currentSong == null || list[position].necmSong.wyId != currentSong.wyId) {
                playService?.playList(position, list.map { it.necmSong })
                PlayConstants.currentDriveType = driveType
            }
        } else {
            playService?.playList(position, list.map { it.necmSong })
            PlayConstants.currentDriveType = driveType
        }
        // The history is reloaded after every row tap, even when nothing new started, so the
        // recent list follows the latest play.
        lifecycleScope.launch(SPKQfmjS1.kvVWW8f62) {
            databaseVm.getAllPlayHistories()
        }
    }

    // Refresh per-item states of the given songs in a coroutine
    fun refreshSongStates(list: List<DecorateNecmSongItem>) {
        lifecycleScope.launch { refreshSongStatesJob(list) }
    }

    // Observe data changes
    override fun observeData() {
        // A null history is treated as empty, so the adapter is cleared rather than left stale.
        databaseVm.playHistoryList.observe(this) { list ->
            databaseVm.decorateNecmSongIds(list ?: emptyList()) { decorateSongItems ->
                refreshSongStates(decorateSongItems)
                historyAdapter.setList(decorateSongItems)
            }
        }
        netVm.necmSongList.observe(this) { list ->
            // Recommend songs observe
            refreshSongStates(list)
            recommendAdapter.setList(list)
        }
    }

    override fun loadData() {
        // Recommendations, two drive scenes and play history are requested on every load.
        netVm.getDreamDiscoverList()
        driveAdapter.submitList(pickItems(2, driveList), null)

        databaseVm.getAllPlayHistories()
    }
}
