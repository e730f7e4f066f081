package com.cyvalio.qcyldq.model.feed.home.activity

import adapterext.bindItemClick
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityMineLikeListBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import com.cyvalio.qcyldq.tools.widget.LinearSpacingItemDecoration
import display.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playlist.DriveType
import playlist.PlaylistState

/**
 * Liked-songs list with a manage mode for bulk removal. Manage mode is not a separate flag: it is
 * read from the header subtitle text.
 */
class Ugcp1MineLikeListActivity :
    BasePlayServiceActivity<Ugcp1ActivityMineLikeListBinding>() {

    private val databaseVm by lazy { DatabaseVM() }
    private val manageText = "\u7ba1\u7406"
    private val doneText = "\u5b8c\u6210"
    private val selectAllText = "\u5168\u9009"
    private val cancelText = "\u53d6\u6d88"
    private val playlistType = DriveType.MINE_LIKE
    val songAdapter by lazy {
        Ugcp1DecorateNecmSongEditAdapter()
    }

    override fun getContentView(): View = binding.contentLayout

    override fun initView() {
        AdManager.showHalfScreenAd("ad_interstitial_on_mine_like", this, null)
        binding.header.run {
            titleText.setTextColor(Color.BLACK)
            titleText.text = "\u6211\u7684\u6536\u85cf"
            subtitleText.isVisible = true
            subtitleText.setTextColor(Color.BLACK)
            subtitleText.text = manageText
        }

        binding.listBlank.emptyText.text = "\u6682\u65e0\u6536\u85cf\u6b4c\u66f2\uff5e"
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@Ugcp1MineLikeListActivity)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    this@Ugcp1MineLikeListActivity.dpToPx(6f),
                    0,
                    true
                )
            )
            adapter = songAdapter
        }
    }

    fun updatePlayingState(song: DecorateNecmSongBean?) {
        // A null song, or another playlist type being current, leaves no item marked as playing.
        songAdapter.data.forEach { item ->
            // Only the list that is currently being played shows a playing item
            item.isPlaySong = if (PlaylistState.currentType == playlistType) {
                song?.wyId == item.necmSong.wyId
            } else {
                false
            }
        }
        songAdapter.notifyDataSetChanged()
    }

    override fun onViewReady() {}
    override fun onDataLoaded() {}
    override fun observeData() {
        databaseVm.likeList.observe(this@Ugcp1MineLikeListActivity) { likes ->
            songAdapter.setList(likes)
            // setList brings in new item objects, so the playing flag has to be applied again
            // after every reload.
            updatePlayingState(playService?.currentSong)
        }
    }

    /**
     * Until the service is bound, onPlayServiceBound does the first load, so this only refreshes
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
        get() = binding.header.subtitleText.text.toString() == doneText

    override fun bindListeners() {
        binding.header.icon.setOnClickListener { finish() }
        binding.header.subtitleText.setOnClickListener {
            if (isManaging) {
                onEditDone()
            } else {
                onEditStart()
            }
        }
        // Tapping a row only toggles its check in manage mode. Playback is started from the
        // container click below.
        songAdapter.itemClickListener = { item ->
            if (isManaging) {
                item.isChecked = !item.isChecked
                songAdapter.notifyDataSetChanged()
                updateRightButtonState()
                updateLeftButtonState()
            }
        }
        songAdapter.apply {
            bindItemClick(R.id.drive_song_play_view_container_layout) { adapter, view, position ->
                playSong(playlistType, position)
                // Playback is requested first, then the play view opens 200 ms later.
                lifecycleScope.launch {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        startActivity(Intent(this@Ugcp1MineLikeListActivity, Ugcp1PlayViewActivity::class.java))
                    }
                }
            }
        }

        binding.bottomManage.leftButton.setOnClickListener {
            // Acts as a toggle: if every item is checked, all are cleared, otherwise all are
            // checked. On an empty list all() is true, so nothing gets checked.
            val isChecked = !songAdapter.data.all {
                it.isChecked
            }
            songAdapter.data.forEach {
                it.isChecked = isChecked
            }
            updateRightButtonState()
            updateLeftButtonState()
            songAdapter.notifyDataSetChanged()
        }

        binding.bottomManage.rightButton.setOnClickListener {
            // The ids must be collected before resetSelection clears the check flags.
            val checkedNecmSongs =
                songAdapter.data.filter { it.isChecked }.map { it.necmSong.wyId }
            // The delete runs in the background while the UI returns to view mode at once, without
            // waiting for it.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    databaseVm.deleteLikesByIds(checkedNecmSongs)
                }
            }
            resetSelection()
            updateRightButtonState()
            switchToViewMode()
        }
    }

    override fun onPlayServiceBound(playService: UgcpWySongPlayService) {
        binding.musicControl.bind(this@Ugcp1MineLikeListActivity, playService)
        databaseVm.getAllLikes()
        playService.songLiveData.observe(this@Ugcp1MineLikeListActivity) { song ->
            updatePlayingState(song)
        }
        playService.playbackStateLiveData.observe(this@Ugcp1MineLikeListActivity) {
            updatePlayingState(playService.currentSong)
        }
        updatePlayingState(playService.currentSong)
    }

    private fun resetSelection() {
        songAdapter.data.forEach {
            it.isChecked = false
        }
    }

    private fun onEditStart() {
        binding.header.subtitleText.text = doneText
        binding.bottomManage.run {
            root.isVisible = true
            leftButton.text = selectAllText
        }
        updateRightButtonState()
        songAdapter.notifyDataSetChanged()
    }

    private fun onEditDone() {
        resetSelection()
        binding.header.subtitleText.text = manageText
        binding.bottomManage.run {
            root.isVisible = false
            leftButton.text = selectAllText
        }
        // This also calls notifyDataSetChanged, which redraws the rows with their checks cleared.
        updatePlayingState(playService?.currentSong)
    }

    private fun updateLeftButtonState() {
        binding.bottomManage.leftButton.text =
            if (songAdapter.data.isNotEmpty() && songAdapter.data.all {
                    it.isChecked
                }) cancelText else selectAllText
    }

    private fun updateRightButtonState() {
        val checkedCount = songAdapter.data.count { it.isChecked }
        binding.bottomManage.rightButton.run {
            // Delete is only enabled while at least one item is checked.
            isEnabled = checkedCount > 0
        }
    }

    private fun switchToViewMode() {
        binding.header.subtitleText.text = manageText
        binding.header.subtitleText.isVisible = true
        binding.bottomManage.leftButton.text = selectAllText
        binding.bottomManage.rightButton.run {
            isEnabled = false
        }
        binding.bottomManage.root.isVisible = false
    }
}
