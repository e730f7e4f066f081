/*
 * Returns the view model's Result for deleting play histories by the given ids; the scope argument
 * is not used.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import kotlinx.coroutines.CoroutineScope

// 按 id 删除播放历史，返回删除结果
class DeletePlayHistoriesLambda(
    private val activity: Ugcp1MineHistoryListActivity,
    private val ids: kotlin.collections.List<Long>
) : suspend (CoroutineScope) -> Result<kotlin.collections.List<Long>> {
    override suspend operator fun invoke(scope: CoroutineScope) = activity.databaseVmLazy.value.deletePlayHistoriesByIds(ids)
}
