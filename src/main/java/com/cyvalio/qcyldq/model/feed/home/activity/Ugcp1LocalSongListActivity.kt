package com.cyvalio.qcyldq.model.feed.home.activity

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityLocalSongListBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DensityUtils

class Ugcp1LocalSongListActivity : BasePlayServiceActivity<Ugcp1ActivityLocalSongListBinding>() {
    companion object {
        const val localCode: Int = 0
    }
    private val songAdapter by unsafeLazy { Ugcp1DecorateNecmSongEditAdapter().apply { setAnim() } }

    override fun initView() {
        AdManager.showHalfScreenAd(
            "ad_interstitial_on_local_list",
            this,
            null,
        )
        binding.header.run {
            titleText.setTextColor(Color.BLACK)
            titleText.text = "本地曲库"
        }
        binding.listBlank.emptyText.text = "暂无本地歌曲～"
        binding.recyclerView.run {
            val mix = DensityUtils.dpToPx(this@Ugcp1LocalSongListActivity, 6.0f)
            layoutManager = LinearLayoutManager(this@Ugcp1LocalSongListActivity)
            addItemDecoration(LinearSpacingItemDecoration(mix, 0, true))
            adapter = songAdapter
        }
    }

    override fun onPageHidden() {}

    override fun getStateView(): View = binding.stateLayout

    override fun loadLocalSongs() {
        // Running in lifecycleScope cancels the read with the activity. The disk read runs on IO,
        // and updateData runs back on Main.
        lifecycleScope.launch(Dispatchers.Main) {
            // 在 IO 线程读取本地歌曲，回到主线程刷新列表
            val localSongs = withContext(Dispatchers.IO) {
                getLocalSongList(this@Ugcp1LocalSongListActivity)
            }
            songAdapter.updateData(localSongs.map { wySongLocal -> DecorateNecmSongItem(necmSong = wySongLocal) })
        }
    }

    override fun observeData() {
    }

    override fun bindListeners() {
        binding.header.icon.setOnClickListener {
            finish()
        }
        // A click opens the decorate screen for that song instead of starting playback from this
        // list.
        songAdapter.onItemClickListener = { _, _, position ->
            val clickedSongEntityFromList = songAdapter.data[position].necmSong
            goDreamDecorate(clickedSongEntityFromList)
        }
    }

    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        // Only the mini player needs the service. The list is filled by loadLocalSongs
        // independently of it.
        binding.musicControl.bindPlayService(this, playService)
    }
}
