/*
 * Binds cloud-drive rows, each showing only the item's cover, which Glide loads into the row's
 * album-art image view using the adapter's context.
 */
package com.cyvalio.qcyldq.model.feed.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DriveBean

/* 云盘 */
class Ugcp1DriveAdapter :
    BaseQuickAdapter<DriveBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DriveBean?) {

        val driveCoverImage = holder.getView<ImageView>(R.id.item_necm_album_art)

        item?.let {
            // The cover value goes to Glide unchanged, and a null item skips the load.
            Glide.with(context).load(item.cover).into(driveCoverImage)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_drive, parent)
    }
}
