/*
 * Wraps netRepo.api.queryByName(query) in AppLog.safeApiCall and returns its result.
 */
package com.cyvalio.music.base.net

suspend fun NetVM.search(query: String) =
    com.dream.common.AppLog.safeApiCall(
           {
                    netRepo.api.queryByName(query)
            },
           false
    )
