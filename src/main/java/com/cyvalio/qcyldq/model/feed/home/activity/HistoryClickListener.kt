/*
 * Routes taps on the history list screen by the action code fixed at construction: 0 closes the
 * screen, 1 toggles batch management, 2 toggles select-all, and any other value asks for delete
 * confirmation. No flags are stored. The current mode is read back from the text of the manage
 * button and of the select-all label, and compared with the activity's labels. Both branches of
 * action 1 reset the select-all label, so action 2 starts from the unselected state after every
 * mode switch.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.view.View
import android.widget.TextView
import callback.CallbackHolder
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.view.popup.UgcpConfirmPopup

/**
 * 历史记录列表点击事件监听器
 * 处理历史记录相关的点击操作，包括返回、批量管理、全选和删除
 */
class HistoryClickListener(
    @JvmField val activity: Ugcp1MineHistoryListActivity,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * Only action 1 reads the view, and it casts it to TextView, so that listener must be attached
     * to a TextView.
     */
    override fun onClick(view: View?) {
        when (action) {
            // 返回
            0 -> {
                // 结束当前活动，返回上一页
                activity.finish()
            }
            // 处理管理按钮点击（切换批量管理模式）
            1 -> {
                // The button's own text is the mode flag: text equal to manageLabel enters batch
                // mode, and any other text, such as doneLabel set below, leaves it.
                val runningLabel = (view as TextView).text.toString()
                val selectAllLabel = activity.selectAllLabel
                
                // 开启批量管理
                if (runningLabel == activity.manageLabel) {
                    // 显示批量操作栏，隐藏音乐控制栏
                    activity.binding.apply {
                        // The batch bar and the music control swap visibility, so one hides the
                        // other.
                        bottomManage.root.visibility = View.VISIBLE
                        musicControl.visibility = View.GONE
                        
                        // 更新全选按钮文本和图标
                        bottomManage.bottomPlaySelectAllText.text = selectAllLabel
                        // The deselect icon goes with selectAllLabel, and action 2 reads that
                        // label to mean nothing is selected yet.
                        bottomManage.bottomPlayCloseIcon.setImageResource(R.drawable.ugcp_ic_deselect_all_icon)
                    }
                    
                    // 更新列表项状态，设置为可选择状态
                    activity.songAdapter.items.forEach {
                        it.isManage = true
                        // Every item enters selectable mode with no selection, which matches the
                        // reset select-all label.
                        it.isEditSelect = false
                    }
                    
                    // 通知数据变化，刷新列表
                    activity.songAdapter.notifyDataSetChanged()
                    
                    // 更新管理按钮文本
                    (view as TextView).text = activity.doneLabel
                } 
                // 取消批量管理
                else {
                    // 获取当前播放歌曲和播放状态
                    val currentSong = activity.playService?.currentSong
                    // With no play service both values are null, so playing becomes false and no
                    // row is marked as playing.
                    val playing = activity.playService?.isPlaying() ?: false
                    
                    // 隐藏批量操作栏，显示音乐控制栏
                    activity.binding.apply {
                        bottomManage.root.visibility = View.GONE
                        musicControl.visibility = View.VISIBLE
                        
                        // 恢复全选按钮文本和图标
                        bottomManage.bottomPlaySelectAllText.text = selectAllLabel
                        bottomManage.bottomPlayCloseIcon.setImageResource(R.drawable.ugcp_ic_deselect_all_icon)
                    }
                    
                    // 更新列表项状态，恢复为正常状态
                    activity.songAdapter.items.forEach {
                        it.isManage = false
                        it.isEditSelect = false
                        // 更新当前播放状态标记
                        it.playSong = currentSong?.wyId == it.necmSong.wyId
                        // Only a row whose wyId matches the current song takes the service's
                        // playing state. For example, if the current song is playing and matches
                        // the third row, that row gets playSong and playing true, and every other
                        // row gets false for both.
                        it.playing = if (currentSong?.wyId == it.necmSong.wyId) playing else false
                    }
                    
                    // 通知数据变化，刷新列表
                    activity.songAdapter.notifyDataSetChanged()
                    
                    // 恢复管理按钮文本
                    (view as TextView).text = activity.manageLabel
                }
            }
            // 处理全选/取消全选按钮点击
            2 -> {
                // The label text doubles as the select-all state: selectAllLabel means nothing is
                // selected, and any other text, such as cancelLabel, means all rows are selected.
                val text = activity.binding.bottomManage.bottomPlaySelectAllText.text.toString()
                val selectAllLabel = activity.selectAllLabel
                
                // 全选
                if (text == selectAllLabel) {
                    // 更新全选按钮文本和图标
                    activity.binding.bottomManage.bottomPlaySelectAllText.text = activity.cancelLabel
                    activity.binding.bottomManage.bottomPlayCloseIcon.setImageResource(R.drawable.ugcp_ic_select_all_icon)
                    // 设置所有项为选中状态
                    activity.songAdapter.selectAll(true)
                } 
                // 取消全选
                else {
                    // 恢复全选按钮文本和图标
                    activity.binding.bottomManage.bottomPlaySelectAllText.text = selectAllLabel
                    activity.binding.bottomManage.bottomPlayCloseIcon.setImageResource(R.drawable.ugcp_ic_deselect_all_icon)
                    // 取消所有项的选中状态
                    activity.songAdapter.selectAll(false)
                }
            }
            // 处理确认删除按钮点击
            else -> {
                // 创建并显示确认对话框
                val ugcpConfirmPopup = UgcpConfirmPopup(activity)
                // The left button is labelled as confirm and gets the delete action. The right
                // button is labelled as cancel and is handled through cancelListener.
                ugcpConfirmPopup.setTitle("温馨提示")
                ugcpConfirmPopup.setContent("删除后无法恢复？是否确认删除?")
                ugcpConfirmPopup.setLeftText("确认")
                ugcpConfirmPopup.setRightText("取消")
                
                // 设置确认按钮点击事件
                ugcpConfirmPopup.setOnLeftClickListener(com.cyvalio.qcyldq.ConfirmedDeleteAction(activity, 8))
                
                // 设置取消按钮点击事件
                ugcpConfirmPopup.cancelListener =
                    CallbackHolder(activity, 26).callback
                
                // 显示确认对话框
                ugcpConfirmPopup.show()
            }
        }
    }
}
