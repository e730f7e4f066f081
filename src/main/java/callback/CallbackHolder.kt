/*
 * Exposes one cancel listener whose lambda body is empty, so invoking it runs no code of its own.
 */
package callback

import android.app.Activity
import com.cyvalio.qcyldq.model.feed.home.activity.PopupCancelListener

/** The cancel callback a screen's confirm popup tells; cancelling only closes the popup. */
class CallbackHolder(activity: Activity, id: Int) {
    val callback = PopupCancelListener {}
}
