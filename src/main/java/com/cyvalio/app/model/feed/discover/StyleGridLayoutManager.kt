/*
 * A grid layout manager with a caller-given span count that reports no scrolling on either axis.
 * The fragment uses it to lay out the style tiles four per row.
 */
package com.cyvalio.app.model.feed.discover

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class StyleGridLayoutManager : GridLayoutManager {

    constructor(
        context: Context,
        spanCount: Int
    ) : super(context, spanCount)


    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
