/*
 * Shows a bottom sheet that lists the style names in a vertical RecyclerView. The adapter is
 * created lazily and filled in onCreate. The item-click listener is installed there too, after the
 * list is submitted.
 */
package com.cyvalio.qcyldq.model.effect.widget

import android.content.Context
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalio.qcyldq.MultiCaseFactory
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.databinding.Ugcp3PopupEffectStyleBinding
import com.lxj.xpopup.core.BottomPopupView
import listener.setOnItemClickListener

/** Lists the effect styles [names]; a tap tells [onStyleSelected] its position and closes. */
class EffectStylePopup(context: Context, private val names: List<String>) : BottomPopupView(context) {
    /**
     * Stays null until a caller sets it, so a tap made before then reports to nobody.
     */
    var onStyleSelected: ((Int) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    private val styleAdapter by lazy(MultiCaseFactory(23)) as Lazy<EffectStyleAdapter>

    override fun getImplLayoutId() = R.layout.ugcp3_popup_effect_style

    override fun onCreate() {
        val root = Ugcp3PopupEffectStyleBinding.bind(popupContentView).root
        root.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = styleAdapter
        }
        // The names are shown exactly as given. Duplicates appear as separate rows, and the
        // position reported for a row is its index in names.
        styleAdapter.submitList(names)
        styleAdapter.setOnItemClickListener(MultiCaseListener(this, 20))
    }
}
