/*
 * Maps an array of decibel gains onto the bands of an Android Equalizer, which the caller must
 * attach and enable first.
 */
package com.cyvalio.music.base.service

import android.media.audiofx.Equalizer
import androidx.media3.exoplayer.ExoPlayer
import com.dream.common.AppLog

/**
 * 均衡器控制器
 */
class EqualizerController(
    val player: ExoPlayer?,
    context: UgcpWySongPlayService
) {
    /**
     * Stays null until it is set from outside, and applyBands does nothing while it is null.
     */
    var equalizer: Equalizer? = null
    var enabled = false
    var audioSessionId = 0

    /**
     * 应用均衡器设置
     * @param bands 各频段的增益值 (dB)
     */
    fun applyBands(bands: FloatArray) {
        // Returns quietly when disabled, so callers can pass gains at any time.
        if (!enabled || equalizer == null) return

        try {
            val numberOfBands = equalizer!!.getNumberOfBands()
            val bandLevelRange = equalizer!!.getBandLevelRange()
            val minLevel = bandLevelRange[0]
            val maxLevel = bandLevelRange[1]

            // 映射频段到实际的均衡器频段
            bands.forEachIndexed { index, gain ->
                if (index < numberOfBands) {
                    // A gain from -12 to 12 dB maps linearly onto the band range; for example,
                    // with a range of -1500 to 1500, a gain of 6 gives -1500 + 3000 × 0.75 = 750.
                    val level = (minLevel + (maxLevel - minLevel) * ((gain + 12) / 24)).toInt().toShort()
                    equalizer!!.setBandLevel(index.toShort(), level)
                    AppLog.logInfo("设置频段 $index 级别: $level (dB: $gain)")
                }
            }
        }  catch (e: Exception) {
            // Any failure is only logged, and bands set before the error keep their new levels.
            AppLog.logError("应用均衡器设置失败: ${e.message}")
        }
    }
}
