/*
 * Sets the gaps between cells of a four-column grid. Because includeEdge is fixed to false,
 * neighbouring cells split one horizontal gap between them, the outer edges get none, and every
 * row after the first gets a top gap.
 */
package com.cyvalio.qcyldq.model.feed.discover.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private val spanCount = 4 // 每行显示的列数
    private val includeEdge = false // 是否为边缘项添加额外的间隔

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // 获取当前 item 的位置
        // The column comes from the adapter position, so each item must take one span and the grid
        // must have four columns, matching spanCount.
        val column = position % spanCount // 当前 item 所在的列

        if (includeEdge) {
            // 如果需要在边缘添加额外的间隔
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // 第一行
                outRect.top = spacing
            }

            outRect.bottom = spacing // 每个项的底部都添加间隔
        } else {
            // 不在边缘添加额外的间隔
            outRect.left = column * spacing / spanCount
            // With spacing 12, columns 0 to 3 get left/right offsets of 0/9, 3/6, 6/3 and 9/0, so
            // each inner gap adds up to 12 and the outer edges stay flush.
            outRect.right = spacing - (column + 1) * spacing / spanCount

            // 不需要给第一行的item添加顶部间距
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
