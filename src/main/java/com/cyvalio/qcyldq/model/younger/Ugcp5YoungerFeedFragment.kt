package com.cyvalio.qcyldq.model.younger

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import clicks.addChildClickListener
import com.bumptech.glide.LKh0EzoKfrWrr_2
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.net.NetVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceFragment
import com.cyvalio.qcyldq.databinding.Ugcp5FragmentYoungerFeedBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import dimension.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.PlayConstants
import playback.PlayMode

class Ugcp5YoungerFeedFragment : BasePlayServiceFragment<Ugcp5FragmentYoungerFeedBinding>()  {

    private val netVmLazy = lazy { NetVM() }
    private val databaseVmLazy = lazy { DatabaseVM() }
    private val adapterLazy = lazy { Ugcp1DecorateNecmSongAdapter() }
    override fun lazyLoad() {
    }

    override fun getRootView(): View ? {
        return binding.rootLayout
    }


    override fun initViewModel() {
    }

    /**
     * Rows are marked as playing only while PlayConstants.currentPlayMode equals this mode.
     */
    private val playMode = PlayMode.DRIVE_1
    private val adapter: Ugcp1DecorateNecmSongAdapter get() = adapterLazy.value


    // 仅当全局播放模式与本页模式一致时才标记正在播放的歌曲
    private fun updatePlayingState(playingSong: DecorateNecmSongBean?) {
        // Every row is rewritten, so a null song or a song not in this list clears all marks.
        adapter.data.forEach { item ->
            item.playSong = if (PlayConstants.currentPlayMode == playMode) {
                item.necmSong.wyId == playingSong?.wyId
            } else {
                false
            }
        }
        // Full refresh, since any number of rows may have changed.
        adapter.notifyDataSetChanged()
    }


    override fun observeData() {
        // setList replaces the rows, so their playing marks stay as loaded until the next playback
        // update.
        netVmLazy.value.necmSongList.observe(this, { list ->
            adapter.setList(list)
        })
    }

    override fun initListener() {
        with(adapter) {
            // The row is marked before the delete finishes, and tapping an already marked row does
            // nothing; a failure message goes to LKh0EzoKfrWrr_2.m35x41MF2uEg8.
            setOnItemClickListener { _,_, position ->
                val item = data[position]
                if (!item.playSong) {
                    item.playSong = true
                    notifyDataSetChanged()
                    lifecycleScope.launch {
                        deleteLikes(item.necmSong.wyId).onFailure {
                            LKh0EzoKfrWrr_2.m35x41MF2uEg8(it.message.orEmpty())
                        }
                    }
                }
            }

        }
        adapter.addChildClickListener(R.id.cover) { _, _, position ->
            updatePlayingState(adapter.data[position].necmSong)
        }
        // Unlike the row tap, a failed delete here is ignored.
        adapter.addChildClickListener(R.id.itemOperate) { _, _, position ->
            val wyId = adapter.data[position].necmSong.wyId
            lifecycleScope.launch { deleteLikes(wyId) }
        }
    }

    /**
     * Keeps the database call off the main thread.
     */
    private suspend fun deleteLikes(wyId: Long): Result<List<Long>> = withContext(Dispatchers.IO) {
        databaseVmLazy.value.deleteLikesByIds(listOf(wyId))
    }

    override fun initView() {
        var navigationView = binding.feedList
        with(navigationView) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(LinearSpacingItemDecoration(requireContext().dp2px(6f), 0, true))
            adapter = this@Ugcp5YoungerFeedFragment.adapter
        }

    }

    /**
     * The song list is requested only after the service is bound.
     */
    override fun onPlayServiceConnected(playService: UgcpWySongPlayService) {
        netVmLazy.value.getDreamTopListWithOwn()
        playService.songLiveData.observe(this, { song ->
            updatePlayingState(song)
        })

        playService.playbackStateLiveData.observe(this, {
            updatePlayingState(playService.currentSong)
        })

        // 初始化当前播放歌曲
        updatePlayingState(playService.currentSong)
    }
}
