/*
 * Builds the discover tab: a grid of fixed music styles above a list of popular songs fetched
 * through the network view model. initData submits the styles and requests the songs, and
 * observeData passes the results to SongListLoadCallback. bindListeners routes row and icon taps
 * to the click listener classes, and initView sets up the layout managers, spacing and adapters.
 * Once the play service is ready, its current song drives updatePlayingState, which marks the
 * playing row only while this fragment's sourceType is the active play mode.
 */
package com.cyvalio.app.model.feed.discover

import androidx.lifecycle.lifecycleScope
import com.cyvalio.qcyldq.MultiCaseFactory
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DriveBean
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.net.NetVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceFragment
import com.cyvalio.qcyldq.databinding.Ugcp2FragmentDiscoverBinding
import com.cyvalio.qcyldq.model.feed.discover.adapter.Ugcp2StyleAdapter
import com.cyvalio.qcyldq.model.feed.discover.widget.GridSpacingItemDecoration
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import com.dream.baselib.utils.MultiCaseFunction
import kotlinx.coroutines.launch
import listener.addOnItemChildClickListener
import listener.setOnItemClickListener
import playmode.PlayModeState
import playstate.DriveType
import util.DensityUtils

@Suppress("UNCHECKED_CAST")
class Ugcp2DiscoverFragment :
    BasePlayServiceFragment<Ugcp2FragmentDiscoverBinding>() {
    private val netVm by lazy(MultiCaseFactory(24)) as Lazy<NetVM>
    /**
     * Left public because the loadLikeById extension in another file reads it, and
     * extensions cannot reach private members.
     */
    val databaseVm = lazy(MultiCaseFactory(25)) as Lazy<DatabaseVM>


    /**
     * 风格列表
     */
    private val driveList = listOf(
        DriveBean("怀旧", R.drawable.drive_old, 2945028696L, R.drawable.drive_old_wxgc),
        DriveBean("民谣", R.drawable.drive_mzgy, 8410145200L, R.drawable.drive_mzgy_wxgc),
        DriveBean("电音", R.drawable.drive_dyhl, 17425158370L, R.drawable.drive_dyhl_wxgc),
        DriveBean("古风", R.drawable.drive_gufeng, 9087588200L, R.drawable.drive_gufeng_wxgc),
        DriveBean("纯音乐", R.drawable.drive_ccy, 819618896L, R.drawable.drive_ccy_wxgc),
        DriveBean("炫酷", R.drawable.drive_xk, 7560757890L, R.drawable.drive_xk_wxgc),
        DriveBean("甜歌", R.drawable.drive_tg, 12333567000L, R.drawable.drive_tg_wxgc),
        DriveBean("伤感", R.drawable.drive_sg, 7523624643L, R.drawable.drive_sg_wxgc)
    )
    /**
     * Filled once with driveList in initData, so the grid shows those eight fixed styles in their
     * listed order.
     */
    private val styleAdapter by lazy(MultiCaseFactory(26)) as Lazy<Ugcp2StyleAdapter>

    /**
     * 大家都爱听
     */
    val necmSongAdapter by lazy(MultiCaseFactory(27)) as Lazy<Ugcp1DecorateNecmSongAdapter>

    /**
     * The song request only starts the load. The songs reach the adapter later through the
     * necmSongList observer set in observeData.
     */
    override fun initData() {
        styleAdapter.submitList(driveList)

        netVm.getDreamDiscoverList()
    }

    // 标记当前正在播放的歌曲
    fun updatePlayingState(bean: DecorateNecmSongBean?) {
        // A row is marked only if this fragment is the active play source and the row's wyId
        // equals the given song's wyId. For example, when another source is active, or the song is
        // null, every row is cleared.
        for (item in necmSongAdapter.items) {
            if (PlayModeState.current == sourceType) {
                item.playSong = bean != null && item.necmSong.wyId == bean.wyId
            } else {
                item.playSong = false
            }
        }
        // Every row is rebound because any number of marks may have changed.
        necmSongAdapter.notifyDataSetChanged()
    }

    /**
     * Compared with PlayModeState.current and set as the current source when playback starts from
     * this list.
     */
    val sourceType = DriveType.MINE_MINNA

    override fun observeData() {
        // Shows the first 20 songs, marked liked or not.
        netVm.necmSongList.observe(this) { SongListLoadCallback(this, 1)(it) }
    }

    override fun bindListeners() {
        styleAdapter.setOnItemClickListener(DiscoverItemClickListener(this, 1))
        // The tip message, set to 换一批 in initView, requests the song list again, and the results
        // arrive through the same observer.
        binding!!.tip.tipMessage.setOnClickListener {
            netVm.getDreamDiscoverList()
        }
        necmSongAdapter.setOnItemClickListener(DiscoverItemClickListener(this, 0))
        // The play icon goes to SongItemClickListener case 0 and the like icon to case 1. Both are
        // separate from the row tap registered above.
        necmSongAdapter.addOnItemChildClickListener(R.id.item_necm_music_play_icon, SongItemClickListener(this, 0))
        necmSongAdapter.addOnItemChildClickListener(R.id.item_necm_like_icon, SongItemClickListener(this, 1))
    }

    override fun initView() {
        AdManager.showHalfScreenAd("interstitial_ad_on_tab_2", requireActivity(), null)

        // Eight styles at four per row give two rows, with 12 dp gaps between tiles. The grid
        // reports no scrolling.
        val layoutManager = StyleGridLayoutManager(requireContext(), 4)
        binding!!.topList.layoutManager = layoutManager
        binding!!.topList.addItemDecoration(
            GridSpacingItemDecoration(
                DensityUtils.dpToPx(requireContext(), 12f)
            )
        )
        binding!!.topList.adapter = styleAdapter

        binding!!.tip.apply {
            tipTitle.text = "大家都爱听"
            tipMessage.text = "换一批"
        }

        binding!!.bottomList.layoutManager = MinnaLinearLayoutManager(requireContext())
        binding!!.bottomList.addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPx(requireContext(), 6f), 0, false))
        binding!!.bottomList.adapter = necmSongAdapter
    }

    /**
     * Song changes re-mark the rows, and the direct call below applies the service's current song
     * right away.
     */
    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        playService.songLiveData.observe(this) { song ->
            updatePlayingState(song)
        }
        playService.playbackStateLiveData.observe(this) { MultiCaseFunction(5, this, playService)(it) }
        updatePlayingState(playService.currentSong)
    }

    override fun onResume() {
        super.onResume()
        val list = necmSongAdapter.items
        lifecycleScope.launch {
            list.forEach { }
        }
        // All rows are redrawn from their current item state each time the screen resumes.
        necmSongAdapter.notifyDataSetChanged()
    }
}
