/*
 * Small UI helpers built on the application context: a toast posted to the main thread, a
 * minutes-and-seconds formatter, and the song cache folder.
 */
package com.dream.common

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dream.baselib.utils.AppHolder
import java.io.File

/** The app's UI helpers: toasts, times, and the song cache folder. */
object AppUtils {
    /** Shows [msg] as a short toast, from any thread. */
    @JvmStatic
    fun toast(msg: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(AppHolder.getAppContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    /** [millis] as "mm:ss". */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        // For example, 125000 ms gives 125 s, shown as 02:05. Minutes are not capped, so 6000000
        // ms shows as 100:00.
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }

    /** The folder downloaded songs are kept in: externalCacheDir/song. */
    @JvmStatic
    fun songCacheDir(): File =
        File(AppHolder.getAppContext().externalCacheDir, "song").apply { if (!exists()) mkdirs() }
}
