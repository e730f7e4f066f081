/*
 * Builds the home tab from three lists, each with its own adapter: a drive-scene grid, recent
 * plays and recommendations, plus ads and an optional younger-mode popup. initData starts the
 * network and database loads, and observeData wraps the results as DecorateNecmSongItem, loads
 * their like status and submits them. When the play service is ready, its song and playback-state
 * LiveData set each item's playSong and playing flags. The shared PlayModeState.current decides
 * which list counts as the active source, both for those flags and for whether a row tap restarts
 * playback.
 */
package com.cyvalio.qcyldq.model.feed.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.common.AppUtils
import com.cyvalio.app.model.feed.discover.activity.ComponentFactory
import com.dream.baselib.utils.MultiCaseFunction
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
import com.cyvalio.qcyldq.model.feed.home.activity.loadLikeStatus
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1DrivePlaylistActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1LocalSongListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineDownloadListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineLikeListActivity
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DriveAdapter
import com.cyvalio.qcyldq.model.home.HomeActivity
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerPopup
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerViewActivity
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.addOnItemChildClickListener
import playmode.PlayModeState
import playstate.DriveType
import prefs.PrefKeys
import util.DensityUtils
import utils.pickItems
import viewext.singleClick

/**
 * Needed because the three adapter delegates below are cast to Lazy of a concrete adapter type,
 * which the compiler cannot check.
 */
@Suppress("UNCHECKED_CAST")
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
            // Songs are matched by wyId, not by object identity. Example: with MINE_HISTORY active
            // and current wyId 5, a recommend item with wyId 5 still gets playSong false, because
            // its list is not the active source.
            val isMine = PlayModeState.current == driveType
            if (isMine) {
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
            val isMine = PlayModeState.current == driveType
            if (isMine) {
                // The item counts as playing only if it is the current song and the state is READY
                // or PLAYING. Any other combination, including a null current song, yields false.
                item.playing = if (currentSong != null && item.necmSong.wyId == currentSong.wyId) {
                    when (playbackState) {
                        PlayState.READY, PlayState.PLAYING -> true
                        // Because the when is used as an expression, it must cover every
                        // PlayState, so a new state needs a branch here.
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
     * ViewModelProvider(this) scopes both view models to this fragment, so these instances are not
     * the ones other fragments would get from their own providers.
     */
    private val netVm: NetVM by lazy { ViewModelProvider(this)[NetVM::class.java] }
    val databaseVm: DatabaseVM by lazy { ViewModelProvider(this)[DatabaseVM::class.java] }

    // Data lists
    private val driveList =
        listOf<DriveBean>(
            DriveBean(
                "通勤必备",
                R.drawable.drive_scene_commute,
                8640538203L,
            ),
            DriveBean(
                "长途驾驶",
                R.drawable.drive_scene_long_trip,
                6732127153L,
            ),
            DriveBean(
                "夜间行车",
                R.drawable.drive_scene_night,
                8835164201L,
            ),
            DriveBean(
                "雨天驾车",
                R.drawable.drive_scene_rain,
                8833557203L,
            ),
            DriveBean(
                "独自放空",
                R.drawable.drive_scene_alone,
                8818100200L,
            ),
            DriveBean(
                "结伴出行",
                R.drawable.drive_scene_together,
                13603194735L,
            )
        )
    /**
     * The adapter instance comes from ComponentFactory(3) and is created on first access. The
     * unchecked cast fails at that first access if the produced value is not a Ugcp1DriveAdapter.
     */
    private val driveAdapter by lazy(ComponentFactory(3)) as Lazy<Ugcp1DriveAdapter>

    val historyAdapter by lazy(ComponentFactory(4)) as Lazy<Ugcp1DecorateNecmSongAdapter>
    val recommendAdapter by lazy(ComponentFactory(5)) as Lazy<Ugcp1DecorateNecmSongAdapter>

    // Binding click listeners
    override fun bindListeners() {
        // Header icons

        binding!!.ivMineLike.singleClick {
            startActivity<Ugcp1MineLikeListActivity>()
        }
        binding!!.ivMineDownload.singleClick {
            startActivity<Ugcp1MineDownloadListActivity>()
        }
        binding!!.ivLocalSong.singleClick {
            startActivity<Ugcp1LocalSongListActivity>()
        }

        // Drive tip: pick another batch of drive scenes
        binding!!.driveTip.tipLayout.singleClick {
            // submitList replaces the whole drive selection; the item click below reads
            // driveAdapter.items at click time, so it always sees the latest batch.
            driveAdapter.submitList(pickItems(2, driveList))
        }

        // Drive adapter item click
        driveAdapter.setOnItemClickListener { _, _, position ->
            val drive = driveAdapter.items[position]
            // putExtra accepts the bean only because DriveBean is Parcelable or Serializable, so
            // the activity receives a copy under KEY_DRIVE_BEAN.
            startActivity<Ugcp1DrivePlaylistActivity> {
                putExtra(Ugcp1DrivePlaylistActivity.KEY_DRIVE_BEAN, drive)
            }
        }

        // History tip switch to fragment index 2
        binding!!.historyTip.tipMessage.singleClick {
            (activity as? HomeActivity)?.switchFragment(2)
        }

        // History adapter callbacks and item/child clicks
        historyAdapter.setOnItemClickListener { _, _, position ->
            playFromListAndRefresh(
                DriveType.MINE_HISTORY,
                historyAdapter.items,
                position
            )
        }
        // The play button can pause the current song, while a row tap in the same list only ever
        // starts one. The like button stores or removes the like.
        historyAdapter.addOnItemChildClickListener(R.id.item_necm_music_play_icon, HomeItemClickListener(this, 2))
        historyAdapter.addOnItemChildClickListener(R.id.item_necm_like_icon, HomeItemClickListener(this, 3))

        // Recommend tip: load another batch of recommendations
        binding!!.recommendTip.tipMessage.singleClick {
            // Only starts a request here. The new songs reach the recommend list through the
            // necmSongList observer in observeData, which replaces every item.
            netVm.getDreamDiscoverList()
        }

        // Recommend adapter callbacks and item/child clicks
        recommendAdapter.setOnItemClickListener { _, _, position ->
            playFromListAndRefresh(
                DriveType.MINE_RECOMMEND,
                recommendAdapter.items,
                position
            )
        }
        // The same two child view ids are wired for recommendations as for history, each with its
        // own HomeItemClickListener bound to this fragment.
        recommendAdapter.addOnItemChildClickListener(R.id.item_necm_music_play_icon, HomeItemClickListener(this, 0))
        recommendAdapter.addOnItemChildClickListener(R.id.item_necm_like_icon, HomeItemClickListener(this, 1))
    }

    /**
     * Both ads are requested each time initView runs, and the native ad is placed into adContainer
     * from the current binding.
     */
    override fun initView() {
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
            tipTitle.text = "驾驶场景"
            tipMessage.text = "换一批"
        }
        binding!!.driveRecycler.apply {
            // Scrolling is disabled in both directions, so this recycler never scrolls on its own.
            // The history and recommend lists below do the same.
            layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean = false

                override fun canScrollVertically(): Boolean = false
            }
            // The 6 dp spacing is converted to pixels for the current display density before it is
            // handed to the decoration.
            val topSpace = DensityUtils.dpToPx(requireContext(), 6f)
            val lineDecoration = LinearSpacingItemDecoration(0, topSpace, false)
            addItemDecoration(lineDecoration)
            adapter = driveAdapter
        }
        // setup History recycler
        binding!!.historyTip.apply {
            tipTitle.text = "最近播放"
            tipMessage.text = "更多"
        }
        binding!!.historyRecycler.apply {
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollHorizontally(): Boolean = false

                override fun canScrollVertically(): Boolean = false
            }
            val bottomSpace = DensityUtils.dpToPx(requireContext(), 6f)
            val lineDecoration = LinearSpacingItemDecoration(bottomSpace, 0, false)
            addItemDecoration(lineDecoration)
            adapter = historyAdapter
        }
        // setup Recommend recycler
        binding!!.recommendTip.apply {
            tipTitle.text = "为您推荐"
            tipMessage.text = "换一批"
        }
        binding!!.recommendList.apply {
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollHorizontally(): Boolean = false

                override fun canScrollVertically(): Boolean = false
            }
            val bottomSpace = DensityUtils.dpToPx(requireContext(), 6f)
            val lineDecoration = LinearSpacingItemDecoration(bottomSpace, 0, true)
            addItemDecoration(lineDecoration)
            adapter = recommendAdapter
        }
        // Show the younger-mode popup while the preference allows it
        if (PrefsUtils.getBoolean(PrefKeys.KEY_SHOW_YOUNGER_POPUP, true)) {
            val builder = XPopup.Builder(requireContext())
            val popup = Ugcp5YoungerPopup(requireContext())
            popup.rightButtonAction = {
                popup.dismiss()
                startActivity<Ugcp5YoungerViewActivity>()
            }
            // The popup is built directly rather than through the builder, so the builder's
            // popupInfo is assigned by hand before show().
            popup.popupInfo = builder.popupInfo
            popup.show()
        }

    }

    // Bind service observers
    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        // Fragment-scoped observers: calling onPlayServiceReady again adds more observers rather
        // than replacing these.
        playService.songLiveData.observe(this) { currentSong ->
            updatePlayingStates(currentSong)
        }
        // Playback-state changes only touch the playing flag; playSong comes from
        // songLiveData. The current song is read from the service at delivery time rather
        // than taken from an emitted value.
        playService.playbackStateLiveData.observe(this) { MultiCaseFunction(7, this, playService)(it) }
        // Sets the playSong flags from the service's current song at once, without waiting for a
        // LiveData delivery.
        updatePlayingStates(playService.currentSong)
    }

    // Refresh item states whenever the page becomes visible
    override fun onResume() {
        super.onResume()
        // Reloads like status for both lists whenever the page resumes. The immediate notify calls
        // below redraw before that reload finishes, and refreshSongStates notifies again when it
        // completes.
        refreshSongStates(historyAdapter.items)
        refreshSongStates(recommendAdapter.items)
        historyAdapter.notifyDataSetChanged()
        recommendAdapter.notifyDataSetChanged()
    }

    // Update current-song flags for recommend and history lists
    fun updatePlayingStates(currentSong: DecorateNecmSongBean?) {
        // Only playSong is set here. The playing flag changes only through the playback-state
        // observer.
        recommendAdapter.items.forEach { item ->
            setPlaySongState(DriveType.MINE_RECOMMEND, item, currentSong)
        }
        historyAdapter.items.forEach { item ->
            setPlaySongState(DriveType.MINE_HISTORY, item, currentSong)
        }
        recommendAdapter.notifyDataSetChanged()
        historyAdapter.notifyDataSetChanged()
    }

    // Toggles the current song, or starts playing the list from the given position
    fun playFromList(driveType: DriveType, list: List<DecorateNecmSongItem>, position: Int) {
        // Tapping the current song in the active list toggles it; any other tap restarts that
        // list. Example: history active, wyId 5 current and playing, tap wyId 5 → pause; tap wyId
        // 7 → setPlaylist from that position, then history is set as the mode.
        if (PlayModeState.current == driveType) {
            val currentSong = playService?.currentSong
            // position must be a valid index into list, or this read throws.
            if (currentSong != null && list[position].necmSong.wyId == currentSong.wyId) {
                val isPlaying = playService?.isPlaying()
                // isPlaying is null only when playService is null. The message is shown and
                // nothing else changes, including the play source.
                if (isPlaying == null) {
                    AppUtils.toast("音频播放器尚未初始化")
                    return
                }
                if (isPlaying) {
                    playService?.pause()
                } else {
                    playService?.play()
                }
            } else {
                // The whole list becomes the playlist, with the tapped position as its start. The
                // mode is set only after the playlist.
                playService?.setPlaylist(position, list.map { it.necmSong })
                PlayModeState.setMode(driveType)
            }
        } else {
            playService?.setPlaylist(position, list.map { it.necmSong })
            PlayModeState.setMode(driveType)
        }
    }

    // Starts playing the list from the given position unless that song is already current
    fun playFromListAndRefresh(driveType: DriveType, list: List<DecorateNecmSongItem>, position: Int) {
        if (PlayModeState.current == driveType) {
            val currentSong = playService?.currentSong
            // Unlike playFromList, tapping the song that is already current leaves playback
            // unchanged; it neither pauses nor restarts.
            if (currentSong == null || list[position].necmSong.wyId != currentSong.wyId) {
                playService?.setPlaylist(position, list.map { it.necmSong })
                PlayModeState.setMode(driveType)
            }
        } else {
            playService?.setPlaylist(position, list.map { it.necmSong })
            PlayModeState.setMode(driveType)
        }
        // Every row tap, including one that left playback unchanged, requests play history again
        // on an IO thread.
        lifecycleScope.launch(Dispatchers.IO) {
            databaseVm.getAllPlayHistories()
        }
    }

    // Refresh per-item states of the given songs in a coroutine
    fun refreshSongStates(list: List<DecorateNecmSongItem>) {
        // lifecycleScope runs on the main thread and is cancelled with the fragment's lifecycle.
        // Both adapters are notified because the caller may pass either list.
        lifecycleScope.launch {
            loadLikeStatus(list)
            // Notifying after loadLikeStatus returns makes the like icons reflect the loaded
            // status even if submitList ran first.
            recommendAdapter.notifyDataSetChanged()
            historyAdapter.notifyDataSetChanged()
        }
    }

    // Observe data changes
    override fun observeData() {
        // A null history list is treated as empty, which clears the history adapter.
        databaseVm.playHistoryList.observe(this) { list ->
            databaseVm.toSongItems(list ?: emptyList()) { decorateSongItems ->
                refreshSongStates(decorateSongItems)
                // The list is submitted right away while the like-status coroutine started above
                // is still running. The notify at its end updates these rows afterwards.
                historyAdapter.submitList(decorateSongItems)
            }
        }
        netVm.necmSongList.observe(this) { songs ->
            // Recommend songs observe
            val list = songs.map { DecorateNecmSongItem(it) }
            refreshSongStates(list)
            recommendAdapter.submitList(list)
        }
    }

    /**
     * Both loads are started here; their results only arrive through the observers registered in
     * observeData.
     */
    override fun initData() {
        netVm.getDreamDiscoverList()
        // The first drive selection is shown here; the tip click later replaces it.
        driveAdapter.submitList(pickItems(2, driveList))

        databaseVm.getAllPlayHistories()
    }
}
