/*
 * Adds fixed spacing after RecyclerView rows by setting item offsets, with an option to leave the
 * final row flush.
 */
package com.cyvalio.qcyldq.tools.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [bottom] pixels below and [end] pixels after each row; the last row gets them only with
 * [includeLast].
 */
class LinearSpacingItemDecoration(
    private val bottom: Int,
    private val end: Int,
    private val includeLast: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed reports NO_POSITION (-1), which never equals the last index, so it
        // still gets the spacing.
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        if (!isLast || includeLast) {
            outRect.bottom = bottom
            // The gap after a row is set on the right edge whatever the layout direction.
            outRect.right = end
        }
    }
}
