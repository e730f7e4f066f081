/*
 * Draws the level as a 270° arc starting at 135°, over a filled dial. Vertical drags become levels
 * measured from where the finger went down. The level lives only in state. setStateNoEvent updates
 * it silently, while a drag also notifies EffectSeekBar's progressListener, and only when the
 * level actually changes.
 */
package com.cyvalio.qcyldq.tools.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import com.cyvalio.qcyldq.model.effect.EffectSeekBar
import kotlin.math.min

/**
 * A dial with the states 0..MAX_LEVEL: dragging up turns it up, dragging down turns it down. A
 * state the user picks is reported to the progress listener.
 */
class Knob @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EffectSeekBar(context, attrs) {
    private var state = 0
    private var downY = 0f
    private var downState = 0
    private val dialPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val levelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF2858")
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }

    fun getState() = state

    /** Turns the dial to [value] without telling the listener. */
    fun setStateNoEvent(value: Int) {
        // Out-of-range values are clamped: 40 becomes 27 and -3 becomes 0.
        state = value.coerceIn(0, MAX_LEVEL)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (72 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f - 8f
        canvas.drawCircle(width / 2f, height / 2f, radius, dialPaint)
        // The sweep grows linearly: state 9 sweeps 270 × 9 / 27 = 90°. The 8-pixel inset keeps the
        // 8-pixel stroke inside the view.
        canvas.drawArc(8f, 8f, width - 8f, height - 8f, 135f, 270f * state / MAX_LEVEL, false, levelPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled knob returns false, so the touch goes to its parent.
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downState = state
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Works out to height / MAX_LEVEL pixels per level. At a height of 216 px, each 8
                // px of drag is one level.
                val step = height / 4f / MAX_LEVEL * 4
                // Measured from the down point: dragging 20 px up from level 10 at an 8 px step
                // gives 10 + 2 = 12. toInt truncates toward zero, so a partial step counts in
                // neither direction.
                val picked = (downState + ((downY - event.y) / step).toInt()).coerceIn(0, MAX_LEVEL)
                if (picked != state) {
                    setStateNoEvent(picked)
                    progressListener?.setVolumeLevel(picked)
                }
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }
}
