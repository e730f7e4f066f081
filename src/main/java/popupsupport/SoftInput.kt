/*
 * Keyboard helper: focus is requested before showSoftInput because the input method only opens for
 * the view that holds focus.
 */
package popupsupport

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftInput {
    /** Focuses [view] and opens the soft keyboard for it. */
    @JvmStatic
    fun show(view: View) {
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
