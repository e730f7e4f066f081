/*
 * Because this is a fun interface, a Kotlin lambda can stand in for it.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

/** Told when a confirm popup is left through its cancelling button. */
fun interface PopupCancelListener {
    fun onCancel()
}
