/*
 * Binds song rows in a list: each row shows album art loaded from the song's picture URL, the song
 * name, an author-and-duration subtitle, and play and like icons chosen from flags on the item.
 * Every row inflates the same layout and takes all its state from the item at bind time, so a
 * changed flag only shows once the row is bound again.
 */
package com.cyvalio.qcyldq.model.feed.home.adapter

import imageloader.loadImage

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dream.common.AppUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem

/* 网易单曲 */
class Ugcp1DecorateNecmSongAdapter :
    BaseQuickAdapter<DecorateNecmSongItem, QuickViewHolder>() {

    /**
     * The play icon shows as playing only when playSong and playing are both true, so a row with
     * playSong set but playing false gets the not-playing icon.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DecorateNecmSongItem?) {

        val songAlbumArt = holder.getView<ImageView>(R.id.item_necm_album_art)
        val songName = holder.getView<TextView>(R.id.necm_song_name)
        val songAuthor = holder.getView<TextView>(R.id.necm_song_info)
        val songPlayButton = holder.getView<ImageView>(R.id.item_necm_music_play_icon)
        val songLikeButton = holder.getView<ImageView>(R.id.item_necm_like_icon)

        // A null item leaves the row's views as they were.
        item?.let {
            loadImage(context, item.necmSong.picUrl, songAlbumArt)

            songName.text = item.necmSong.name
            // The subtitle reads "author | duration", with the duration formatted by
            // AppUtils.formatTime.
            songAuthor.text = "${item.necmSong.author} | ${AppUtils.formatTime(item.necmSong.duration)}"

            // 播放按钮状态
            songPlayButton.setImageResource(
                if (item.playSong && item.playing)
                    R.drawable.home_now_playing else R.drawable.home_not_playing
            )
            // 喜欢按钮状态
            songLikeButton.setImageResource(
                if (item.like) R.drawable.liked_single else R.drawable.n_liked_single
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_necm_single, parent)
    }
}
