/*
 * Binds song rows in one of two modes, chosen per item: normal mode shows play and like icons,
 * while manage mode hides them, shows a selection mark and dims downloaded items. Selection is
 * kept both in each item's isEditSelect flag and in selectedSongs. toggleSelect and selectAll
 * update both, report the new count through onSelectionChanged, then rebind every row so the marks
 * match. The constructor flag hideLikeButton hides the like icon in both modes.
 */
package com.cyvalio.qcyldq.model.feed.home.adapter

import imageloader.loadImage

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dream.common.AppUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem

/* 网易单曲 */
class Ugcp1DecorateNecmSongEditAdapter(
    val hideLikeButton: Boolean = false
) : BaseQuickAdapter<DecorateNecmSongItem, QuickViewHolder>() {

    /**
     * Receives the number of selected songs after each toggleSelect or selectAll call; when null,
     * no one is told.
     */
    var onSelectionChanged: ((count: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DecorateNecmSongItem?) {

        val rootItem = holder.getView<LinearLayout>(R.id.item_root)
        val songAlbumArt = holder.getView<ImageView>(R.id.item_necm_album_art)
        val songName = holder.getView<TextView>(R.id.necm_song_name)
        val songAuthor = holder.getView<TextView>(R.id.necm_song_info)
        val songPlayButton = holder.getView<ImageView>(R.id.item_necm_music_play_icon)
        val songLikeButton = holder.getView<ImageView>(R.id.item_necm_like_icon)
        val songSelectIcon = holder.getView<ImageView>(R.id.item_select_icon)

        item?.let {
            loadImage(context, item.necmSong.picUrl, songAlbumArt)

            songName.text = item.necmSong.name
            songAuthor.text = "${item.necmSong.author} | ${AppUtils.formatTime(item.necmSong.duration)}"

            // Each branch sets the visibility of all three icons and the row alpha, so a recycled
            // row carries nothing over from its previous mode.
            if (item.isManage) {
                songPlayButton.visibility = View.GONE
                songLikeButton.visibility = View.GONE
                songSelectIcon.visibility = View.VISIBLE
                // A downloaded item is drawn at half opacity, while other items, and every row in
                // normal mode, stay fully opaque.
                rootItem.alpha = if (item.isDownload) 0.5f else 1f
                songSelectIcon.setImageResource(
                    if (item.isEditSelect) R.drawable.item_select else R.drawable.item_unselected
                )
            } else {
                songPlayButton.visibility = View.VISIBLE
                songLikeButton.visibility = View.VISIBLE
                songSelectIcon.visibility = View.GONE
                rootItem.alpha = 1f
                songPlayButton.setImageResource(
                    if (item.playSong && item.playing)
                        R.drawable.home_now_playing else R.drawable.home_not_playing
                )
                songLikeButton.setImageResource(
                    if (item.like) R.drawable.liked_single else R.drawable.n_liked_single
                )
            }

            // 如果设置了隐藏喜欢按钮，则不显示
            if (hideLikeButton) {
                // Runs after the mode branch, so this flag overrides the visible like icon set in
                // normal mode.
                songLikeButton.visibility = View.GONE
            } else if (!item.isManage) {
                songLikeButton.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_necm_single_edit, parent)
    }

    val selectedSongs = ArrayList<DecorateNecmSongItem>()

    /**
     * Flips the item's flag, then removes the item from selectedSongs if the list contains it (by
     * equals) or adds it otherwise. For example, with nothing selected, toggling two songs reports
     * 2, and toggling one of them again reports 1.
     */
    fun toggleSelect(bean: DecorateNecmSongItem) {
        // 切换选择状态
        bean.isEditSelect = !bean.isEditSelect

        // 更新被选中的歌曲列表
        if (selectedSongs.contains(bean)) {
            selectedSongs.remove(bean)
        } else {
            selectedSongs.add(bean)
        }

        // 触发回调，通知选中歌曲数量变化
        onSelectionChanged?.invoke(selectedSongs.size)

        notifyDataSetChanged()
    }

    /** True when the list has rows and every one is selected. */
    fun isAllSelected() = items.isNotEmpty() && selectedSongs.size == items.size

    /**
     * Clearing first means selectAll(true) never adds duplicates: with five items it leaves five
     * entries, so isAllSelected becomes true, while selectAll(false) reports 0.
     */
    fun selectAll(select: Boolean) {
        selectedSongs.clear()

        // 设置所有歌曲的选中状态
        if (select) {
            selectedSongs.addAll(items)
        }

        // 更新每个歌曲的选中状态
        items.forEach {
            it.isEditSelect = select
        }

        // 触发回调，通知选中歌曲数量变化
        onSelectionChanged?.invoke(selectedSongs.size)

        notifyDataSetChanged()
    }
}
