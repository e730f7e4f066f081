/*
 * Wraps the single id in a one-element list so the batch delete removes exactly one like.
 */
package com.cyvalio.app.model.feed.discover

/**
 * Removes one like by its id and passes on the Result from deleteLikesByIds unchanged.
 */
internal suspend fun deleteLike(
    fragment: Ugcp2DiscoverFragment,
    wyId: Long
): Result<List<Long>> {
    return fragment.databaseVm.value.deleteLikesByIds(listOf(wyId))
}
