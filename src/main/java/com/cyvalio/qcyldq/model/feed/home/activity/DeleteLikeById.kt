package com.cyvalio.qcyldq.model.feed.home.activity

/**
 * Reads the lazy database view model, creating it on first use, and deletes one id as a single-item list.
 */
internal suspend fun deleteLikeById(activity: com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1DrivePlaylistActivity, wyId: Long): Result<List<Long>> =
    activity.databaseVM.deleteLikesByIds(listOf(wyId))
