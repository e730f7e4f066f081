/*
 * Binds the rows of a playlist popup that list song names. The row whose item has playSong set
 * gets a playing icon and a dark background, and every other row gets neither.
 */
package com.cyvalio.qcyldq.model.feed.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem

class Ugcp1PlaylistPopupAdapter :
    BaseQuickAdapter<DecorateNecmSongItem, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DecorateNecmSongItem?) {
        val root = holder.getView<LinearLayout>(R.id.item_root)
        val name = holder.getView<TextView>(R.id.home_song_name)
        val iconPlaying = holder.getView<ImageView>(R.id.home_playing_icon)

        // Only playSong decides the highlight and the playing flag is not read, so the current
        // song stays marked while it is paused.
        item?.let {
            // 设置歌名
            name.text = item.necmSong.name

            // 显示播放按钮
            if (item.playSong) {
                iconPlaying.visibility = View.VISIBLE
                root.setBackgroundColor(Color.parseColor("#222222"))
            } else {
                // INVISIBLE, unlike GONE, keeps the icon's space in the layout for rows that are
                // not current.
                iconPlaying.visibility = View.INVISIBLE
                // Transparent clears the highlight a reused current-song row
                // may carry.
                root.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_playlist_popup, parent)
    }
}
