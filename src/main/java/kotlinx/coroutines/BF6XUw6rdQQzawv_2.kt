package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

object BF6XUw6rdQQzawv_2 {
    /** A scope of its own running on [context]. */
    @JvmStatic
    fun QLHVK0jxDPqh6q(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
