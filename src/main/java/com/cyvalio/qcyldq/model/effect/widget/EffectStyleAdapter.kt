/*
 * Binds each style name to the title TextView of one row inflated from the popup's item layout.
 */
package com.cyvalio.qcyldq.model.effect.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.cyvalio.qcyldq.R

/** The effect style names offered by EffectStylePopup. */
class EffectStyleAdapter : BaseQuickAdapter<String, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        // A null item leaves the row's title blank.
        holder.getView<TextView>(R.id.title).text = item
    }

    /**
     * Every row uses the same layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.ugcp3_item_effect_style_popup, parent)
}
