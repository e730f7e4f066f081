package com.cyvalio.qcyldq.model.feed.home.activity

/**
 * Forwards the ids unchanged to databaseVM and returns its Result as is.
 */
suspend fun Ugcp1MineDownloadListActivity.deleteDownloads(needDeleteIds: List<Long>): Result<List<Long>> =
    databaseVM.deleteDownloadsByIds(needDeleteIds)
