package com.cyvalio.qcyldq.model.feed.home.popup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapterutil.addOnItemChildClickListener

import com.bumptech.glide.LKh0EzoKfrWrr_2
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.view.popup.UgcpConfirmPopup
import com.cyvalio.qcyldq.model.download.Ugcp1DownloadSongActivity
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1PlaylistPopupAdapter
import com.lxj.xpopup.core.BottomPopupView

import popupbuilder.PopupConfigBuilder

/**
 * Bottom sheet for the play queue. Row taps, row deletes and clear-all are only reported to the
 * listeners; the popup never changes the queue except when it clears its own list.
 */
class Ugcp1PlaylistPopup(context: Context) : BottomPopupView(context) {

    companion object {
        /**
         * Mode 0 is list cycle in setMode.
         */
        const val DEFAULT_MODE = 0
    }

    private var onPlayListItemClickListener: ((
        songs: List<DecorateNecmSongItem>,
        position: Int
    ) -> Unit)? = null

    private var onPlayListItemRemoveListener: ((
        song: DecorateNecmSongItem
    ) -> Unit)? = null

    private var removeAllCallback: (() -> Unit)? = null

    private val mPlayListAdapter by lazy {
        Ugcp1PlaylistPopupAdapter()
    }

    /**
     * Rows match the current song by wyId, so repeated entries of that song all show as playing.
     */
    fun submitPlayList(
        songs: List<DecorateNecmSongBean>,
        currentSong: DecorateNecmSongBean?,
    ) {
        mPlayListAdapter.submitList(
            songs.map {
                DecorateNecmSongItem(
                    necmSong = it,
                    isPlaying = it.wyId == currentSong?.wyId,
                )
            },
            null
        )
    }

    lateinit var ivClose: ImageView
    lateinit var rvPlayList: RecyclerView
    lateinit var ivModeIcon: ImageView
    lateinit var tvModeName: TextView
    lateinit var ivDownloadAll: ImageView
    lateinit var ivDeleteAll: ImageView

    /**
     * The lateinit views are assigned here, so setMode must not run before this.
     */
    override fun oUs3a3j1NPsLdl() {
        ivClose = findViewById(R.id.iv_dismiss)
        rvPlayList = findViewById(R.id.rv_wy_song_playlist)
        ivModeIcon = findViewById(R.id.iv_mode_icon)
        tvModeName = findViewById(R.id.tv_mode_name)
        ivDownloadAll = findViewById(R.id.iv_download_all)
        ivDeleteAll = findViewById(R.id.iv_delete_all)

        ivClose.setOnClickListener {
            kvVWW8f62()
        }
        ivDownloadAll.setOnClickListener {
            downloadAll()
        }
        ivDeleteAll.setOnClickListener {
            confirmClearPlayList()
        }

        rvPlayList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mPlayListAdapter
        }
        // Hands out the wrapped items and the row index, not the original beans.
        mPlayListAdapter.setOnItemClickListener { adapter, view, position ->
            onPlayListItemClickListener?.invoke(
                (adapter as Ugcp1PlaylistPopupAdapter).currentList,
                position
            )
        }
        // The row is not removed here; the owner must submit a new list for it to disappear.
        mPlayListAdapter.addOnItemChildClickListener(R.id.iv_delete) { adapter, view, position ->
            val adapter0 = adapter as Ugcp1PlaylistPopupAdapter
            onPlayListItemRemoveListener?.invoke(adapter0.currentList[position])
        }
    }

    override fun getImplLayoutId() = R.layout.pop_ugcp1_playlist_bottom_sheet

    // region controller
    fun setMode(mode: Int) {
        when (mode) {
            0 -> {
                ivModeIcon.setImageResource(R.drawable.ic_play_mode_list_cycle)
                tvModeName.text = "列表循环"
            }

            1 -> {
                ivModeIcon.setImageResource(R.drawable.ic_play_mode_single_cycle)
                tvModeName.text = "单曲循环"
            }

            2 -> {
                ivModeIcon.setImageResource(R.drawable.ic_play_mode_non_cycle)
                tvModeName.text = "随机播放"
            }

            else -> {
                ivModeIcon.setImageResource(R.drawable.ic_play_mode_list_cycle)
                tvModeName.text = "列表循环"
            }
        }
    }

    /**
     * The list is emptied before the callback runs, so the callback sees an empty currentList.
     */
    private fun clearPlayList() {
        mPlayListAdapter.submitList(emptyList(), null)
        removeAllCallback?.invoke()
        kvVWW8f62()
    }

    private fun confirmClearPlayList() {
        // An empty list shows a message and opens no confirm dialog.
        if (mPlayListAdapter.currentList.isEmpty()) {
            LKh0EzoKfrWrr_2.m35x41MF2uEg8("播放列表为空")
            return
        }
        UgcpConfirmPopup(context).apply {
            setTitle("温馨提示")
            setContent("是否清空当前播放列表？")
            setLeftText("取消")
            setRightText("确认")
            setOnRightClickListener { clearPlayList() }
            my2cqIi78umAg6E = PopupConfigBuilder(context, 26).config
        }.FWa8yZeNzzcG0D()
    }

    /**
     * Same empty guard as clearing, so the download screen never opens with no songs.
     */
    private fun downloadAll() {
        if (mPlayListAdapter.currentList.isEmpty()) {
            LKh0EzoKfrWrr_2.m35x41MF2uEg8("播放列表为空")
            return
        }
        val downloadIntent = Intent(context, Ugcp1DownloadSongActivity::class.java)
        val args = Bundle()
        // Items are unwrapped to their beans and copied into an ArrayList, which
        // putParcelableArrayList requires.
        args.putParcelableArrayList(
            /* key = */ "song_list",
            /* value = */ ArrayList(mPlayListAdapter.currentList.map { it.necmSong })
        )
        downloadIntent.putExtras(args)
        context.startActivity(downloadIntent)
    }

    // endregion

    // region listener
    fun setOnPlayListItemClickListener(operate: (
        songs: List<DecorateNecmSongItem>,
        position: Int,
    ) -> Unit) {
        onPlayListItemClickListener = operate
    }

    fun setOnPlayListItemRemoveAllListener(operate: () -> Unit) {
        removeAllCallback = operate
    }

    fun setOnPlayListItemRemoveListener(operate: (
        song: DecorateNecmSongItem,
    ) -> Unit) {
        onPlayListItemRemoveListener = operate
    }
}
// endregion
