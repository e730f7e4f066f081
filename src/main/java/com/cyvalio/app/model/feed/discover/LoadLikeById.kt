/*
 * Builds a suspend block that fetches the like record for one song id from the fragment's database
 * view model.
 */
package com.cyvalio.app.model.feed.discover

import com.cyvalio.qcyldq.base.databse.bean.LikeBean
import kotlinx.coroutines.CoroutineScope

fun Ugcp2DiscoverFragment.loadLikeById(wyId: Long): suspend CoroutineScope.() -> LikeBean? = {
    databaseVm.value.getLikeById(wyId)
}
