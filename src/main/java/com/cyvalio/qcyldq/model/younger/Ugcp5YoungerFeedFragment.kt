/*
 * Shows a song list in a RecyclerView and marks the rows of the song the play service is playing.
 * The view models and adapter come from lazies built by ComponentFactory, so each is created on
 * first use. When onPlayServiceReady runs, it asks NetVM for the list. observeData passes that
 * list to the adapter, then reads likes for the rows. The service's current song and playback
 * state are then followed for as long as the fragment's lifecycle lasts. deleteLikes removes one
 * like off the main thread.
 */
package com.cyvalio.qcyldq.model.younger

import android.view.View
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvalio.app.model.feed.discover.activity.ComponentFactory
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.net.NetVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceFragment
import com.cyvalio.qcyldq.databinding.Ugcp5FragmentYoungerFeedBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import com.dream.baselib.utils.MultiCaseFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.addOnItemChildClickListener
import listener.setOnItemClickListener
import playmode.PlayModeState
import playstate.DriveType
import util.DensityUtils

@Suppress("UNCHECKED_CAST")
class Ugcp5YoungerFeedFragment : BasePlayServiceFragment<Ugcp5FragmentYoungerFeedBinding>()  {
    /**
     * The casts are unchecked, so a ComponentFactory result of another type fails with
     * ClassCastException only where the value is first used as NetVM, DatabaseVM or the adapter.
     */
    private val netVmLazy = lazy(ComponentFactory(18)) as Lazy<NetVM>
    val databaseVmLazy = lazy(ComponentFactory(19)) as Lazy<DatabaseVM>
    private val adapterLazy = lazy(ComponentFactory(20)) as Lazy<Ugcp1DecorateNecmSongAdapter>

    override fun getRootView(): View ? {
        return binding.root
    }


    override fun initViewModel() {
    }

    /**
     * Rows are marked as playing only while PlayModeState.current equals this mode.
     */
    val playMode = DriveType.DRIVE_1
    /**
     * The first read, from initView, bindListeners or a callback, creates the adapter through the
     * lazy, and every later read returns that same instance.
     */
    val adapter: Ugcp1DecorateNecmSongAdapter get() = adapterLazy.value


    // 仅当全局播放模式与本页模式一致时才标记正在播放的歌曲
    private fun updatePlayingState(playingSong: DecorateNecmSongBean?) {
        // Every row is rewritten and the whole list is redrawn, not only the old and new playing
        // rows. For example, with mode DRIVE_1 current and a song of wyId 42, only rows whose
        // necmSong.wyId is 42 are marked. A null song, or any other global mode, clears every
        // mark.
        adapter.items.forEach { item ->
            item.playSong = if (PlayModeState.current == playMode) {
                item.necmSong.wyId == playingSong?.wyId
            } else {
                false
            }
        }
        adapter.notifyDataSetChanged()
    }


    override fun observeData() {
        // submitList replaces the rows, so their playing marks stay as loaded until the next
        // playback update; their likes follow once read.
        netVmLazy.value.necmSongList.observe(this, { list ->
            val items = list.map { DecorateNecmSongItem(it) }
            adapter.submitList(items)
            // Each list starts its own coroutine in lifecycleScope, which is cancelled when the
            // lifecycle ends. The redraw waits until loadLikeStatus has returned for that list's
            // items.
            lifecycleScope.launch {
                loadLikeStatus(items)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun bindListeners() {
        // A row tap plays the list from there and opens the play view 200 ms later; the play icon
        // pauses and resumes, the like icon stores or removes the like.
        adapter.setOnItemClickListener(MultiCaseListener(this, 28))
        adapter.addOnItemChildClickListener(R.id.item_necm_music_play_icon, SongItemClickListener(this, 0))
        adapter.addOnItemChildClickListener(R.id.item_necm_like_icon, SongItemClickListener(this, 1))
    }

    /**
     * The single id is wrapped in a list, and the Result from the database view model is returned
     * unchanged.
     */
    suspend fun deleteLikes(wyId: Long): Result<List<Long>> = withContext(Dispatchers.IO) {
        databaseVmLazy.value.deleteLikesByIds(listOf(wyId))
    }

    override fun initView() {
        var feedListView = binding.feedListView
        with(feedListView) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPx(requireContext(), 6f), 0, true))
            // this@ is needed because inside with(feedListView) a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@Ugcp5YoungerFeedFragment.adapter
        }

    }

    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        // The list is requested only here, so nothing loads before the play service is ready. If
        // this method runs again, it requests the list again and adds a second observer to each
        // LiveData.
        netVmLazy.value.getDreamTopListWithOwn()
        playService.songLiveData.observe(this, { song ->
            updatePlayingState(song)
        })

        playService.playbackStateLiveData.observe(this, {
            MultiCaseFunction(12, this, playService)(it)
        })

        // 初始化当前播放歌曲
        updatePlayingState(playService.currentSong)
    }
}
