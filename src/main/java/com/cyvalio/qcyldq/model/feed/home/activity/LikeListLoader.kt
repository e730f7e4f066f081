package com.cyvalio.qcyldq.model.feed.home.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LikeListLoader(private val activity: Ugcp1MineLikeListActivity) {

    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        delay(200L)

        // After a 200 ms wait, the lambda runs on the main dispatcher with a null argument.
        withContext(Dispatchers.Main, LikeListOpenPlayLambda(activity, null) as suspend CoroutineScope.() -> Unit)
    }

}
