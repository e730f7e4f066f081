package com.cyvalio.qcyldq.model.feed.home.activity

/**
 * Forwards the ids unchanged to the database view model and returns its Result as is.
 */
suspend fun Ugcp1MineDownloadListActivity.deleteDownloads(needDeleteIds: List<Long>): Result<List<Long>> =
    databaseVmLazy.value.deleteDownloadsByIds(needDeleteIds)
