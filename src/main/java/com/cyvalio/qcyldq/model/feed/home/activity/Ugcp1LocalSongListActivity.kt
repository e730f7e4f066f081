package com.cyvalio.qcyldq.model.feed.home.activity

import android.Manifest
import android.graphics.Color
import android.os.Build
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvalio.app.model.feed.discover.activity.ComponentFactory
import com.dream.baselib.utils.PermissionHelper
import com.dream.baselib.utils.PermissionRequestListener
import com.dream.common.adn.AdManager
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityLocalSongListBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import kotlinx.coroutines.launch
import listener.setOnItemClickListener
import util.DensityUtils

@Suppress("UNCHECKED_CAST")
class Ugcp1LocalSongListActivity : BasePlayServiceActivity<Ugcp1ActivityLocalSongListBinding>() {
    val songAdapter by lazy(ComponentFactory(9)) as Lazy<Ugcp1DecorateNecmSongEditAdapter>

    override fun initView() {
        AdManager.showHalfScreenAd(
            "ad_interstitial_on_local_list",
            this,
            null,
        )
        binding.vHead.run {
            titleText.setTextColor(Color.BLACK)
            titleText.text = "本地曲库"
        }
        binding.listBlank.emptyText.text = "暂无本地歌曲～"
        binding.recyclerView.run {
            val spacing = DensityUtils.dpToPx(this@Ugcp1LocalSongListActivity, 6.0f)
            layoutManager = LinearLayoutManager(this@Ugcp1LocalSongListActivity)
            addItemDecoration(LinearSpacingItemDecoration(spacing, 0, true))
            adapter = songAdapter
        }
    }

    override fun initData() {
        // Running in lifecycleScope cancels the scan with the activity; it starts once reading
        // audio is allowed.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
        PermissionHelper.request(this, arrayOf(permission), PermissionRequestListener { allGranted ->
            // 在 IO 线程读取本地歌曲，回到主线程刷新列表
            if (allGranted) lifecycleScope.launch(block = LoadLocalSongsLambda(this))
        })
    }

    override fun observeData() {
    }

    override fun bindListeners() {
        binding.vHead.icon.setOnClickListener {
            finish()
        }
        // A click pauses the service and opens the local play view for that song instead of
        // starting playback from this list.
        songAdapter.setOnItemClickListener(MultiCaseListener(this, 23))
    }

    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        // Only the mini player needs the service. The list is filled by LoadLocalSongsLambda
        // independently of it.
        binding.musicControl.bindService(this, playService)
    }
}
