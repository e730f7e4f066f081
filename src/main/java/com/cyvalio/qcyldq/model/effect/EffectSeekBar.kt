/*
 * A base view for level controls. It keeps no level itself, only the listener that a subclass
 * calls with a picked level from 0 to 27.
 */
package com.cyvalio.qcyldq.model.effect

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A control set to a level from 0 to [MAX_LEVEL]; a level the user picks goes to [progressListener]. */
open class EffectSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    interface ProgressListener {
        fun setVolumeLevel(volume: Int)
    }

    var progressListener: ProgressListener? = null

    companion object {
        const val MAX_LEVEL = 27
    }
}
