/*
 * Switches a nullable view between VISIBLE and GONE in a single call.
 */
package popupsupport

import android.view.View

object ViewVisibility {
    /** Shows [view], or hides it without keeping its space; a null view is left alone. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
