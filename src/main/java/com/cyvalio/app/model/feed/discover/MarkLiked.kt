/*
 * Marks each song item liked or not liked against the stored likes. All likes are read once for
 * the whole list rather than once per item.
 */
package com.cyvalio.app.model.feed.discover

import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.base.databse.repo.LikeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun markLiked(itemList: List<DecorateNecmSongItem>) {
    val repo = LikeRepository()
    // The liked ids are read on IO; each item is then marked liked or not.
    val likedIds =
            withContext(Dispatchers.IO) {
                likedSongIds(repo)
            }
    // The in check scans the id list, so cost grows with items times likes; every item is
    // overwritten, including ones already marked.
    itemList.forEach { it.like = it.necmSong.wyId in likedIds }
}
