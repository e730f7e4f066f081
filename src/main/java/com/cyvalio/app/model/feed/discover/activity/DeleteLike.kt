/*
 * Removes one liked song by wyId through the activity's database view model.
 */
package com.cyvalio.app.model.feed.discover.activity

import kotlinx.coroutines.CoroutineScope

/**
 * 删除收藏的协程
 */
internal suspend fun CoroutineScope.deleteLike(activity: Ugcp2StylePlaylistActivity, wyId: Long): kotlin.Result<List<Long>> {
    // The id goes in as a one-item list, and the delete's Result returns unchanged.
    return activity.databaseVm.value.deleteLikesByIds(listOf(wyId))
}
