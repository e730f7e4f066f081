/*
 * Shows a batch-caching screen for a song list passed in the intent, lets the user pick songs, and
 * queues the picks for download. initView sets up the header and a spaced vertical list backed by
 * the adapter. initData reads the songs, checks stored downloads on the IO dispatcher, then
 * submits the rows on the main thread and selects them all. bindListeners ties the adapter's
 * selection callback to the action button and header label, and the button passes the selection to
 * addToDownloadQueue before closing the screen.
 */
package com.cyvalio.qcyldq.model.download

import android.graphics.Color
import android.view.View
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.lifecycle.lifecycleScope
import com.cyvalio.qcyldq.MultiCaseFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.repo.DownloadRepository
import com.cyvalio.qcyldq.base.view.BaseDownloadServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityDownloadSongBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.setOnItemClickListener
import util.DensityUtils

@Suppress("UNCHECKED_CAST")
class Ugcp1DownloadSongActivity :
    BaseDownloadServiceActivity<Ugcp1ActivityDownloadSongBinding>() {
    
    /**
     * Created on first use through MultiCaseFactory. The same instance backs the RecyclerView and
     * the selection callbacks.
     */
    val adapter by lazy(MultiCaseFactory(21)) as Lazy<Ugcp1DecorateNecmSongEditAdapter>
    private val repository by lazy(MultiCaseFactory(22)) as Lazy<DownloadRepository>
    /**
     * The header subtitle shows one of these two strings. It acts as a select-all or cancel toggle
     * depending on whether every row is selected.
     */
    private val selectAllText = "全选"
    private val cancelText = "取消"
    
    override fun initView() {
        binding.header.apply {
            titleText.text = "批量缓存"
            titleText.setTextColor(Color.BLACK)
            subtitleText.text = selectAllText
            subtitleText.setTextColor(Color.BLACK)
            subtitleText.visibility = View.VISIBLE
        }
        
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@Ugcp1DownloadSongActivity)
            // Converts 6dp to pixels for the current screen density. The decoration then spaces
            // out the list rows.
            val spacing = DensityUtils.dpToPx(this@Ugcp1DownloadSongActivity, 6f)
            addItemDecoration(LinearSpacingItemDecoration(spacing, 0, true))
            
            adapter = this@Ugcp1DownloadSongActivity.adapter
        }
    }
    
    override fun initData() {
        // If the extra is missing this is null and nothing loads. The list stays empty and the
        // button keeps its layout text.
        val songs = intent.getParcelableArrayListExtra<DecorateNecmSongBean>("song_list")
        songs?.let { songList ->
            lifecycleScope.launch {
                // Marks every passed song as already downloaded or not
                val items = withContext(Dispatchers.IO) {
                    // Runs on the IO dispatcher because it reads the database. Songs are matched
                    // to stored downloads by wyId.
                    val allDownloads = repository.downloadDao.getAllDownloads()
                    val downloadedIds = allDownloads.map { it.wyId }
                    
                    // Every song starts selected, so the action button offers to cache them all
                    // once the list arrives. The rows show as being managed: selectable, with the
                    // downloaded ones dimmed.
                    songList.map { song ->
                        DecorateNecmSongItem(
                            necmSong = song,
                            isDownload = downloadedIds.contains(song.wyId),
                            isEditSelect = true
                        ).apply { isManage = true }
                    }
                }
                
                adapter.submitList(items)
                // Runs after submitList so the selection covers the newly submitted rows.
                adapter.selectAll(true)
            }
        }
    }
    
    override fun bindListeners() {
        binding.header.apply {
            icon.setOnClickListener { finish() }
            subtitleText.setOnClickListener {
                // Toggles the selection: when every row is selected it clears them all, otherwise
                // it selects them all.
                adapter.selectAll(!adapter.isAllSelected())
            }
        }
        
        adapter.onSelectionChanged = { count ->
            binding.actionButton.text = when (count) {
                0 -> "开始缓存"
                adapter.itemCount -> "缓存全部 (${count}首)"
                else -> "缓存选中 (${count}首)"
            }
            binding.actionButton.isEnabled = count > 0
            
            binding.header.subtitleText.text = if (adapter.isAllSelected()) {
                cancelText
            } else {
                selectAllText
            }
        }
        
        // A tap selects or unselects the song; a downloaded song only says it is cached.
        adapter.setOnItemClickListener(MultiCaseListener(this, 19))
        
        binding.actionButton.setOnClickListener {
            // The guard keeps an empty selection from being queued. The screen closes only after a
            // successful add.
            val selectedSongs = adapter.selectedSongs
            if (selectedSongs.isNotEmpty()) {
                addToDownloadQueue(selectedSongs)
                val message = "已添加 ${selectedSongs.size} 首歌曲到下载队列"
                showToast(message)
                finish()
            } else {
                showToast("请选择要缓存的歌曲")
            }
        }
    }
    
}
