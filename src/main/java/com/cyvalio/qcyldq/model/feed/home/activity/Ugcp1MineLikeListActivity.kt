/*
 * Shows the user's liked songs in a list fed by the database view model's likeList LiveData, and
 * marks the song the play service is playing when the current play mode is this list's type. The
 * header's right text switches between view mode and a manage mode, in which rows carry check
 * flags and a bottom bar offers select-all and delete. The first load happens in
 * onPlayServiceReady, and later resumes reload while the service is bound. Every reload resubmits
 * the list and reapplies the playing flag. Selection and manage state live on the adapter's items,
 * so each change to them is followed by notifyDataSetChanged.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.graphics.Color
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvalio.app.model.feed.discover.activity.ComponentFactory
import com.dream.baselib.utils.MultiCaseFunction
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityMineLikeListBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.addOnItemChildClickListener
import listener.setOnItemClickListener
import playmode.PlayModeState
import playstate.DriveType
import util.DensityUtils

/**
 * The unchecked casts turn the lazy delegates built by ComponentFactory into typed Lazy values.
 */
@Suppress("UNCHECKED_CAST")
class Ugcp1MineLikeListActivity :
    BasePlayServiceActivity<Ugcp1ActivityMineLikeListBinding>() {
    /**
     * Created on first access, so the first observeData or load call builds it.
     */
    private val databaseVm by lazy(ComponentFactory(14)) as Lazy<DatabaseVM>
    /**
     * isManaging compares the header text with doneText, so these labels must stay distinct from
     * each other.
     */
    private val manageText = "管理"
    private val doneText = "完成"
    private val selectAllText = "全选"
    private val cancelText = "取消"
    /**
     * Compared with PlayModeState.current to decide whether this list is the one being played.
     */
    val playlistType = DriveType.MINE_LIKE
    val songAdapter by lazy(ComponentFactory(15)) as Lazy<Ugcp1DecorateNecmSongEditAdapter>

    override fun initView() {
        AdManager.showHalfScreenAd("ad_interstitial_on_mine_like", this, null)
        binding.vHead.run {
            titleText.setTextColor(Color.BLACK)
            titleText.text = "我的收藏"
            subtitleText.isVisible = true
            subtitleText.setTextColor(Color.BLACK)
            // The header starts in view mode, because isManaging reads this text to pick the next
            // action.
            subtitleText.text = manageText
        }

        binding.listBlank.emptyText.text = "暂无收藏歌曲～"
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@Ugcp1MineLikeListActivity)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dpToPx(this@Ugcp1MineLikeListActivity, 6f),
                    0,
                    true
                )
            )
            // The listeners set in bindListeners attach to this same lazily created adapter.
            adapter = songAdapter
        }
    }

    /**
     * Sets playSong on every row. For example, with this list playing song id 5, only the row with
     * wyId 5 is marked; with another list playing, no row is.
     */
    fun updatePlayingState(song: DecorateNecmSongBean?) {
        songAdapter.items.forEach { item ->
            // Only the list that is currently being played shows a playing item
            item.playSong = if (PlayModeState.current == playlistType) {
                song?.wyId == item.necmSong.wyId
            } else {
                false
            }
        }
        // A full refresh is used because any row's flag may have changed.
        songAdapter.notifyDataSetChanged()
    }

    override fun observeData() {
        databaseVm.likeList.observe(this@Ugcp1MineLikeListActivity) { likes ->
            songAdapter.submitList(likes)
            // submitList brings in new item objects, so the playing flag has to be applied again
            // after every reload.
            updatePlayingState(playService?.currentSong)
        }
    }

    /**
     * Until the service is bound, onPlayServiceReady does the first load, so this only refreshes
     * on later resumes.
     */
    override fun onResume() {
        super.onResume()
        if (playService != null) {
            databaseVm.getAllLikes()
        }
    }

    // The header's right text shows "done" while the list is being managed
    private val isManaging: Boolean
        get() = binding.vHead.subtitleText.text.toString() == doneText

    override fun bindListeners() {
        binding.vHead.icon.setOnClickListener { finish() }
        binding.vHead.subtitleText.setOnClickListener {
            if (isManaging) {
                onEditDone()
            } else {
                onEditStart()
            }
        }
        // Tapping a row only toggles its check in manage mode; otherwise it plays the list from
        // there and opens the play view 200 ms later. The play icon pauses and resumes.
        songAdapter.setOnItemClickListener(MultiCaseListener(this, 26))
        songAdapter.onSelectionChanged = {
            updateRightButtonState()
            updateLeftButtonState()
        }
        songAdapter.addOnItemChildClickListener(R.id.item_necm_music_play_icon, MineListItemClickListener(this, 2))

        binding.bottomManage.bottomPlaySelectAllText.setOnClickListener {
            // If every item is already selected, this clears them all; otherwise it selects them
            // all. On an empty list, all() is true, so nothing changes.
            val isChecked = !songAdapter.items.all {
                it.isEditSelect
            }
            songAdapter.items.forEach {
                it.isEditSelect = isChecked
            }
            updateRightButtonState()
            updateLeftButtonState()
            songAdapter.notifyDataSetChanged()
        }

        binding.bottomManage.bottomPlaySelectAllSelected.setOnClickListener {
            // The ids are taken before resetSelection clears the flags, so this must run first.
            val checkedIds =
                songAdapter.items.filter { it.isEditSelect }.map { it.necmSong.wyId }
            // The delete runs in the background while the UI returns to view mode at once, without
            // waiting for it; the list reloads once it is done.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    databaseVm.deleteLikesByIds(checkedIds)
                }
                databaseVm.getAllLikes()
            }
            resetSelection()
            updateRightButtonState()
            switchToViewMode()
        }
    }

    /**
     * Binds the bottom player control to the service, does the first load and follows song changes
     * from now on.
     */
    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        binding.musicControl.bindService(this@Ugcp1MineLikeListActivity, playService)
        databaseVm.getAllLikes()
        playService.songLiveData.observe(this@Ugcp1MineLikeListActivity) { song ->
            updatePlayingState(song)
        }
        playService.playbackStateLiveData.observe(this@Ugcp1MineLikeListActivity) {
            // Each playback state change goes to a handler built with this activity and the
            // service.
            MultiCaseFunction(11, this, playService)(it)
        }
        // Applies the current song at once, so rows already shown reflect playback before another
        // song arrives.
        updatePlayingState(playService.currentSong)
    }

    private fun resetSelection() {
        songAdapter.items.forEach {
            it.isEditSelect = false
        }
    }

    /**
     * Once the header shows doneText, isManaging turns true. The delete button then stays disabled
     * until a row is checked.
     */
    private fun onEditStart() {
        binding.vHead.subtitleText.text = doneText
        songAdapter.items.forEach { it.isManage = true }
        binding.bottomManage.run {
            root.isVisible = true
            bottomPlaySelectAllText.text = selectAllText
        }
        updateRightButtonState()
        songAdapter.notifyDataSetChanged()
    }

    /**
     * No explicit notify is needed here, because updatePlayingState ends with notifyDataSetChanged
     * and redraws the rows without checks.
     */
    private fun onEditDone() {
        resetSelection()
        binding.vHead.subtitleText.text = manageText
        songAdapter.items.forEach { it.isManage = false }
        binding.bottomManage.run {
            root.isVisible = false
            bottomPlaySelectAllText.text = selectAllText
        }
        updatePlayingState(playService?.currentSong)
    }

    /**
     * Shows cancelText only when the list is non-empty and every item is selected. For example, 3
     * of 3 selected shows cancel, 2 of 3 shows select all, and an empty list shows select all.
     */
    private fun updateLeftButtonState() {
        binding.bottomManage.bottomPlaySelectAllText.text =
            if (songAdapter.items.isNotEmpty() && songAdapter.items.all {
                    it.isEditSelect
                }) cancelText else selectAllText
    }

    /**
     * The delete button is enabled only while at least one item is checked.
     */
    private fun updateRightButtonState() {
        val checkedCount = songAdapter.items.count { it.isEditSelect }
        binding.bottomManage.bottomPlaySelectAllSelected.run {
            isEnabled = checkedCount > 0
        }
    }

    /**
     * Resets only the header and the bottom bar; the items' manage flags are left as they are.
     */
    private fun switchToViewMode() {
        binding.vHead.subtitleText.text = manageText
        binding.vHead.subtitleText.isVisible = true
        binding.bottomManage.bottomPlaySelectAllText.text = selectAllText
        binding.bottomManage.bottomPlaySelectAllSelected.run {
            isEnabled = false
        }
        binding.bottomManage.root.isVisible = false
    }
}
