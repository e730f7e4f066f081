/*
 * Binds each DriveBean to a playlist cell built from item_playlist_background_ugcp2: binding loads
 * the cover with Glide into iv_playlist_background and sets tv_playlist_name to the bean's name.
 */
package com.cyvalio.qcyldq.model.feed.discover.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DriveBean

class Ugcp2StyleAdapter : BaseQuickAdapter<DriveBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DriveBean?) {
        val ivCover = holder.getView<ImageView>(R.id.iv_playlist_background)
        val tvName = holder.getView<TextView>(R.id.tv_playlist_name)
        // For a null item, neither view is touched, so the cell keeps whatever it showed before.
        item?.let {
            // Glide is keyed to the adapter's context, so the image load follows that context's
            // lifecycle.
            Glide.with(context)
                .load(it.cover)
                .into(ivCover)

            tvName.text = it.name
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_playlist_background_ugcp2,parent)
    }
}
