package com.cyvalio.app.model.feed.discover

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MinnaLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)


    /**
     * Both axes report no scrolling, so this RecyclerView never scrolls its own content. The
     * fragment uses it for the song list.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
