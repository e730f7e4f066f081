/*
 * One click listener class serves four controls on the download list screen, picked by the action
 * code: toggling select all, asking to confirm deletion, closing the activity, and switching
 * manage mode on and off. State is read back from the displayed label text rather than stored. The
 * select-all label decides which way selection toggles, and the clicked view's text decides
 * whether manage mode is entered or left. Entering and leaving both reset the select-all label and
 * icon, so the bottom bar starts from selectAllLabel each time.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.view.View
import android.widget.TextView
import callback.CallbackHolder
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.view.popup.UgcpConfirmPopup

class MineDownloadClickListener(
    private val activity: Ugcp1MineDownloadListActivity,
    private val action: Int
) : View.OnClickListener {

    // 0: toggle select all, 1: confirm delete, 2: close, else: toggle manage mode
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // When the label reads selectAllLabel, a click selects every item and the label
                // becomes cancelLabel; the next click sees cancelLabel and deselects all.
                if (activity.binding.bottomManage.bottomPlaySelectAllText.text.toString() == activity.selectAllLabel) {
                    activity.binding.bottomManage.bottomPlaySelectAllText.text = activity.cancelLabel
                    activity.binding.bottomManage.bottomPlayCloseIcon.setImageResource(R.drawable.ugcp_ic_select_all_icon)
                    activity.songAdapter.selectAll(true)
                } else {
                    activity.binding.bottomManage.bottomPlaySelectAllText.text = activity.selectAllLabel
                    activity.binding.bottomManage.bottomPlayCloseIcon.setImageResource(R.drawable.ugcp_ic_deselect_all_icon)
                    activity.songAdapter.selectAll(false)
                }
            }
            1 -> {
                val popup = UgcpConfirmPopup(activity)
                popup.setTitle("温馨提示")
                popup.setContent("删除后无法恢复？是否确认删除?")
                popup.setLeftText("确认")
                popup.setRightText("取消")
                // Deletion runs only from the popup's left button through ConfirmedDeleteAction;
                // cancelling is handed to the activity's callback holder.
                popup.setOnLeftClickListener(com.cyvalio.qcyldq.ConfirmedDeleteAction(activity, 7))
                popup.cancelListener = CallbackHolder(activity, 26).callback
                popup.show()
            }
            2 -> {
                activity.finish()
            }
            else -> {
                // This branch expects the clicked view to be a TextView whose text flips between
                // manageLabel and doneLabel.
                val manageText = v as TextView
                if (manageText.text.toString() == activity.manageLabel) {
                    activity.binding.bottomManage.root.visibility = View.VISIBLE
                    activity.binding.musicControl.visibility = View.GONE
                    activity.binding.bottomManage.bottomPlaySelectAllText.text = activity.selectAllLabel
                    activity.binding.bottomManage.bottomPlayCloseIcon.setImageResource(R.drawable.ugcp_ic_deselect_all_icon)
                    activity.songAdapter.items.forEach { item: DecorateNecmSongItem ->
                        item.isManage = true
                        item.isEditSelect = false
                    }
                    // Items are changed in place, so the whole list is redrawn with
                    // notifyDataSetChanged.
                    activity.songAdapter.notifyDataSetChanged()
                    manageText.text = activity.doneLabel
                } else {
                    val currentPlaySong = activity.playService?.currentSong
                    val currentPlayWyId = currentPlaySong?.wyId
                    val isPlaying = activity.playService?.isPlaying() ?: false
                    activity.binding.bottomManage.root.visibility = View.GONE
                    activity.binding.musicControl.visibility = View.VISIBLE
                    activity.binding.bottomManage.bottomPlaySelectAllText.text = activity.selectAllLabel
                    activity.binding.bottomManage.bottomPlayCloseIcon.setImageResource(R.drawable.ugcp_ic_deselect_all_icon)
                    activity.songAdapter.items.forEach { item: DecorateNecmSongItem ->
                        item.isManage = false
                        item.isEditSelect = false
                        // Leaving manage mode recomputes play marks: with current wyId 5 and
                        // playback paused, item 5 gets playSong true and playing false, and with
                        // no service or song every mark is cleared.
                        item.playSong = currentPlayWyId != null && currentPlayWyId == item.necmSong.wyId
                        item.playing = currentPlayWyId != null && currentPlayWyId == item.necmSong.wyId && isPlaying
                    }
                    activity.songAdapter.notifyDataSetChanged()
                    manageText.text = activity.manageLabel
                }
            }
        }
    }
}
