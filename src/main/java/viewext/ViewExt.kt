/*
 * Debounces clicks, with each listener keeping its own last accepted time. Clicks at 0, 300 and
 * 600 ms run the first and the third.
 */
package viewext

import android.view.View

private const val CLICK_INTERVAL = 500L

/** Runs [action] on a click, ignoring clicks that follow the last one within half a second. */
fun View.singleClick(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= CLICK_INTERVAL) {
            last = now
            action(it)
        }
    }
}
