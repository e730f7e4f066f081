/*
 * Looks up the stored like of one song through the drive playlist screen's database view model.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import com.cyvalio.qcyldq.base.databse.bean.LikeBean

/**
 * The result is null when no like is stored for wyId.
 */
suspend fun Ugcp1DrivePlaylistActivity.loadLike(wyId: Long): LikeBean? {
    return databaseVM.getLikeById(wyId)
}
