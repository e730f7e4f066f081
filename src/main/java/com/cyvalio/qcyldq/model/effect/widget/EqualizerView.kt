/*
 * Keeps the six band levels, in dB, in one array and draws them as bars above or below a centre
 * axis. Touches are turned into levels in that same array. setEqualizerData copies levels in and
 * redraws without calling the listener. getEqualizerData builds a new settings object, so the
 * caller never shares the array. Only changes made by touch reach the listener.
 */
package com.cyvalio.qcyldq.model.effect.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import equalizer.EqualizerSettings
import kotlin.math.roundToInt

/**
 * The six equalizer bands as bars from -12 to 12 dB. While touch is enabled, dragging on a band
 * sets its level and tells the listener the band and its new level.
 */
class EqualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val levels = FloatArray(BANDS)
    private var touchEnabled = true
    private var listener: ((EqualizerView, Int, Int) -> Unit)? = null
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2ECC71") }
    private val axisPaint = Paint().apply { color = Color.GRAY }

    fun setOnEqualizerChangeListener(listener: (EqualizerView, Int, Int) -> Unit) {
        this.listener = listener
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setEqualizerData(settings: EqualizerSettings) {
        // Values are stored as given, with no clamping to ±12.
        with(settings) { floatArrayOf(band0, band1, band2, band3, band4, band5) }.copyInto(levels)
        invalidate()
    }

    fun getEqualizerData() = EqualizerSettings(levels[0], levels[1], levels[2], levels[3], levels[4], levels[5])

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 160 dp of height, for example 480 px at density 3, and takes whatever width the
        // parent's spec allows.
        val height = (160 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val middle = height / 2f
        canvas.drawLine(0f, middle, width.toFloat(), middle, axisPaint)
        val bandWidth = width / BANDS.toFloat()
        levels.forEachIndexed { band, level ->
            val top = middle - level / MAX_DB * middle
            val left = band * bandWidth + bandWidth / 4
            // min and max keep top above bottom, so a negative level draws its bar below the axis.
            canvas.drawRect(left, minOf(top, middle), left + bandWidth / 2, maxOf(top, middle), barPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While touch is disabled or the view is unmeasured, it returns false so the parent can
        // take the touch.
        if (!touchEnabled || width == 0 || height == 0) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // x picks the band by sixths of the width: x 250 of 600 gives 2.5, so band 2. y is
            // read from the top: y 100 of 400 gives (1 - 0.5) × 12 = 6 dB.
            val band = (event.x / width * BANDS).toInt().coerceIn(0, BANDS - 1)
            val level = ((1 - 2 * event.y / height) * MAX_DB).roundToInt().coerceIn(-MAX_DB.toInt(), MAX_DB.toInt())
            // The level is rounded first, so the listener fires only when the whole-dB value
            // changes, not on every move.
            if (levels[band] != level.toFloat()) {
                levels[band] = level.toFloat()
                invalidate()
                listener?.invoke(this, band, level)
            }
        }
        return true
    }

    companion object {
        const val BANDS = 6
        const val MAX_DB = 12f
    }
}
