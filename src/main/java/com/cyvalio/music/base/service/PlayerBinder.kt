/*
 * Holds the play service so an in-process client with this binder can call the service object
 * directly.
 */
package com.cyvalio.music.base.service

import android.os.Binder

/** Callers reach the play service through [getService]. */
class PlayerBinder(private val service: UgcpWySongPlayService) : Binder() {
    fun getService(): UgcpWySongPlayService = service
}
