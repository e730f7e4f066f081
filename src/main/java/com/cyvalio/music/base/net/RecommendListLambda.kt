/*
 * Calls api.getRecommendList on the caller's dispatcher without a safeApiCall wrapper and returns
 * the nullable bean as is.
 */
package com.cyvalio.music.base.net

import com.cyvalio.qcyldq.base.net.necm.NecmRecommendListBean
import kotlinx.coroutines.CoroutineScope

class RecommendListLambda(private val vm: NetVM) {
    suspend operator fun invoke(scope: CoroutineScope): NecmRecommendListBean? {
        return vm.netRepo.api.getRecommendList()
    }
}
