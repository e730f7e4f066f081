/*
 * Lets the younger feed open the play view after a short pause.
 */
package com.cyvalio.qcyldq.model.younger

import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 延迟 200ms 后在主线程执行
suspend inline fun Ugcp5YoungerFeedFragment.delayedOpenPlayView()  {
    // Suspends the coroutine without blocking the thread, then opens the play view on Main.
    delay(200)
    // startActivity here is BaseFragment's reified helper, and its requireContext throws if the
    // fragment is detached by the time the pause ends.
    withContext(Dispatchers.Main){ startActivity<Ugcp1PlayViewActivity>() }
}
