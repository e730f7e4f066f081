package com.bumptech.glide

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dream.baselib.utils.AppHolder
import java.io.File

/** The app's UI helpers: toasts, times, and the song cache folder. */
object LKh0EzoKfrWrr_2 {
    /** Shows [msg] as a short toast, from any thread. */
    @JvmStatic
    fun m35x41MF2uEg8(msg: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(AppHolder.getAppContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    /** [millis] as "mm:ss". */
    @JvmStatic
    fun iCaKG3XA8c5(millis: Long): String {
        val seconds = millis / 1000
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }

    /** The folder downloaded songs are kept in: externalCacheDir/song. */
    @JvmStatic
    fun e96y4lwOdrNCkQ(): File =
        File(AppHolder.getAppContext().externalCacheDir, "song").apply { if (!exists()) mkdirs() }
}
