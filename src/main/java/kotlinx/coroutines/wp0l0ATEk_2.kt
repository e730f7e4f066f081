package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

object wp0l0ATEk_2 {
    /** Launches [block] in [scope] on [context]; a null [start] (flagged in [mask]) is the default. */
    @JvmStatic
    fun GQn8t5XgsDK5n(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(context, start ?: CoroutineStart.DEFAULT, block)
}
