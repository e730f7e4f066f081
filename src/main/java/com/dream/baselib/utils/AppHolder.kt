/*
 * Keeps the Application handed over at start so that code without a context can reach one. It also
 * holds a shared coroutine handler that logs through Extensions.log.
 */
package com.dream.baselib.utils

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineExceptionHandler
import util.Extensions

/** The application, for code that has no context of its own; set up once at start. */
object AppHolder {
    /**
     * Reading it before init has run throws UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    /** Logs what an app-wide coroutine throws instead of crashing. */
    val exceptionHandler = CoroutineExceptionHandler { _, e -> Extensions.log(this, "协程异常: $e") }

    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getAppContext(): Context = app
}
