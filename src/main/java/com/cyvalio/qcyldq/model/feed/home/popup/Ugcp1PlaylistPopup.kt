/*
 * Shows the play queue in a bottom sheet and turns taps on it into callbacks for whoever opens it.
 * The owner registers the three listener setters, then calls submitPlayList to fill the list and
 * setMode to set the mode row. setMode touches lateinit views that onCreate binds, so the popup
 * must be created first. The adapter's items are the only queue state the popup keeps: downloadAll
 * and the clear-all confirmation read them, and clear-all empties them before calling out.
 */
package com.cyvalio.qcyldq.model.feed.home.popup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalio.qcyldq.base.view.MultiCaseListener
import com.cyvalio.app.model.feed.discover.activity.ComponentFactory
import listener.addOnItemChildClickListener
import listener.setOnItemClickListener

import com.dream.common.AppUtils
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.view.popup.UgcpConfirmPopup
import com.cyvalio.qcyldq.model.download.Ugcp1DownloadSongActivity
import com.cyvalio.qcyldq.model.feed.home.activity.MineListItemClickListener
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1PlaylistPopupAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet for the play queue. Row taps, row deletes and clear-all are only reported to the
 * listeners; the popup never changes the queue, only its own list.
 */
class Ugcp1PlaylistPopup(context: Context) : BottomPopupView(context) {

    companion object {
        /**
         * Mode value 0, the list-cycle mode; setMode also gives any number outside 0..2 the same
         * icon and label.
         */
        const val DEFAULT_MODE = 0
    }

    /**
     * Null until setOnPlayListItemClickListener runs; internal rather than private, so other code
     * in the module can invoke it.
     */
    internal var onPlayListItemClickListener: ((
        songs: List<DecorateNecmSongItem>,
        position: Int
    ) -> Unit)? = null

    /**
     * Null until setOnPlayListItemRemoveListener runs; internal for the same reason as the click
     * listener.
     */
    internal var onPlayListItemRemoveListener: ((
        song: DecorateNecmSongItem
    ) -> Unit)? = null

    /**
     * Invoked with ?. in clearPlayList, so clear-all still empties the list and closes when no
     * owner callback is set.
     */
    private var removeAllCallback: (() -> Unit)? = null

    /**
     * Created on first access, which is either onCreate or an earlier submitPlayList call.
     */
    @Suppress("UNCHECKED_CAST")
    private val mPlayListAdapter by lazy(ComponentFactory(16)) as Lazy<Ugcp1PlaylistPopupAdapter>

    fun submitPlayList(
        songs: List<DecorateNecmSongBean>,
        currentSong: DecorateNecmSongBean?,
    ) {
        // Each bean becomes an item whose playSong flag compares wyId with the current song.
        // Example: beans with wyIds 7, 9, 7 and a current wyId of 7 give flags true, false, true.
        // With currentSong null the comparison is against null, so only a bean with a null wyId
        // would be flagged.
        mPlayListAdapter.submitList(
            songs.map {
                DecorateNecmSongItem(
                    necmSong = it,
                    playSong = it.wyId == currentSong?.wyId,
                )
            }
        )
    }

    lateinit var ivClose: ImageView
    lateinit var rvPlayList: RecyclerView
    lateinit var ivModeIcon: ImageView
    lateinit var tvModeName: TextView
    lateinit var ivDownloadAll: ImageView
    lateinit var ivDeleteAll: ImageView

    /**
     * Binds the views and their click handlers; setMode throws if called before this, because the
     * mode views are lateinit.
     */
    override fun onCreate() {
        ivClose = findViewById(R.id.iv_dismiss)
        rvPlayList = findViewById(R.id.rv_wy_song_playlist)
        ivModeIcon = findViewById(R.id.iv_mode_icon)
        tvModeName = findViewById(R.id.tv_mode_name)
        ivDownloadAll = findViewById(R.id.iv_download_all)
        ivDeleteAll = findViewById(R.id.iv_delete_all)

        ivClose.setOnClickListener {
            dismiss()
        }
        ivDownloadAll.setOnClickListener {
            downloadAll()
        }
        ivDeleteAll.setOnClickListener {
            confirmClearPlayList()
        }

        // The adapter is attached here, so items submitted before creation show once the sheet is
        // built.
        rvPlayList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mPlayListAdapter
        }
        // Hands out the wrapped items and the row index, not the original beans, then closes.
        mPlayListAdapter.setOnItemClickListener(MultiCaseListener(this, 27))
        // Tells the owner, drops the row and closes.
        mPlayListAdapter.addOnItemChildClickListener(R.id.iv_delete, MineListItemClickListener(this, 3))
    }

    override fun getImplLayoutId() = R.layout.pop_ugcp1_playlist_bottom_sheet

    // region controller
    fun setMode(mode: Int) {
        // Example: setMode(2) shows the non-cycle icon with the third label; setMode(5) falls into
        // else and looks exactly like mode 0.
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
     * The list is emptied before the callback runs, so the callback sees an empty list.
     */
    private fun clearPlayList() {
        mPlayListAdapter.submitList(emptyList())
        removeAllCallback?.invoke()
        dismiss()
    }

    private fun confirmClearPlayList() {
        // An empty list gets a toast and no dialog, so clearPlayList only runs from the confirm
        // button while rows are present.
        if (mPlayListAdapter.items.isEmpty()) {
            AppUtils.toast("播放列表为空")
            return
        }
        UgcpConfirmPopup(context).apply {
            setTitle("温馨提示")
            setContent("是否清空当前播放列表？")
            setLeftText("取消")
            setRightText("确认")
            setOnRightClickListener { clearPlayList() }
            // The dialog is constructed directly rather than through XPopup.Builder, so it is
            // given a new builder's default popupInfo here before show.
            popupInfo = XPopup.Builder(context).popupInfo
        }.show()
    }

    /**
     * Like clear-all, an empty list only shows a toast and starts nothing.
     */
    private fun downloadAll() {
        if (mPlayListAdapter.items.isEmpty()) {
            AppUtils.toast("播放列表为空")
            return
        }
        val downloadIntent = Intent(context, Ugcp1DownloadSongActivity::class.java)
        val args = Bundle()
        // Passes the original beans, not the wrapped items, under the key song_list, which the
        // download activity must read. The copy into ArrayList is needed because
        // putParcelableArrayList takes an ArrayList of Parcelable values.
        args.putParcelableArrayList(
            /* key = */ "song_list",
            /* value = */ ArrayList(mPlayListAdapter.items.map { it.necmSong })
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
        // Each setter replaces any earlier listener; only one of each kind is kept.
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
