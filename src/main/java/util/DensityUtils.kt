/*
 * Converts dp to pixels with rounding: 10 dp at density 2.75 gives 28.
 */
package util

import android.content.Context

object DensityUtils {
    /** [dp] in pixels of this screen. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
