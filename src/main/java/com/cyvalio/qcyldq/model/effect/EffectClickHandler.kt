/*
 * Handles the equalizer screen's callbacks, with eventId choosing the branch and the value cast to
 * the type that branch expects. Event 0 passes settings to the view model only while the stored
 * style position is 0. Event 1 syncs the switch, view, service and preference. Event 2 applies a
 * style, stores its position and refreshes the curve and title. Event 3 applies hand-edited
 * settings and saves the view's data as JSON. Any other id forwards a position. A value of the
 * wrong type throws ClassCastException.
 */
package com.cyvalio.qcyldq.model.effect

import com.dream.baselib.utils.PrefsUtils
import com.google.gson.Gson
import com.cyvalio.music.base.service.EqualizerPreset
import equalizer.EqualizerSettings
import prefs.PrefKeys

class EffectClickHandler(
    private val fragment: Ugcp3EffectFragment,
    private val eventId: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (eventId) {
            0 -> {
                val data = value as EqualizerSettings
                val pos = PrefsUtils.getInt(PrefKeys.STYLE_POS)
                // Position 0 is the style whose curve is loaded from the saved EQUALIZER_JSON in
                // event 2.
                if (pos == 0) {
                    fragment.effectVM.updateData(data)
                }
            }
            1 -> {
                val enabled = value as Boolean
                fragment.binding.apply {
                    switchButton.setCheckedNoEvent(enabled)
                    equalizerView.setTouchEnabled(enabled)
                    titleText.isEnabled = enabled
                    contentLayout.isEnabled = enabled
                }
                // playService may be null. The preference is still written, so the choice persists
                // even without the service.
                fragment.playService?.setEqualizerEnabled(enabled)
                PrefsUtils.put(enabled, PrefKeys.ENABLED)
            }
            2 -> {
                val pos = value as Int
                val svc = fragment.playService
                when (pos) {
                    0 -> {
                        val json = PrefsUtils.getString(PrefKeys.EQUALIZER_JSON, "")
                        // If the JSON fails to parse, the error is caught and nothing is applied.
                        val settings = try {
                            Gson().fromJson(json, EqualizerSettings::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        settings?.let { svc?.applyEqualizerSettings(it) }
                    }
                    1 -> svc?.applyPreset(EqualizerPreset.POP)
                    2 -> svc?.applyPreset(EqualizerPreset.FOLK)
                    3 -> svc?.applyPreset(EqualizerPreset.CLASSICAL)
                    4 -> svc?.applyPreset(EqualizerPreset.DANCE)
                    5 -> svc?.applyPreset(EqualizerPreset.JAZZ)
                    6 -> svc?.applyPreset(EqualizerPreset.ROCK)
                    7 -> svc?.applyPreset(EqualizerPreset.METAL)
                }
                // Positions 1 to 7 apply a preset. Position 8 matches no preset but is still
                // stored. Position 9 is neither applied nor stored.
                if (pos in 0..8) {
                    PrefsUtils.put(pos, PrefKeys.STYLE_POS)
                }
                fragment.binding.apply {
                    svc?.equalizerSettings?.let { equalizerView.setEqualizerData(it) }
                    // If pos is out of range for the name list, the title falls back to the
                    // default string.
                    titleText.text = fragment.effectVM.styleNameList.getOrNull(pos) ?: "默认均衡器"
                }
            }
            3 -> {
                val settings = value as EqualizerSettings
                fragment.playService?.applyEqualizerSettings(settings)
                // Saves what the view currently holds, not the settings argument.
                PrefsUtils.put(
                    Gson().toJson(fragment.binding.equalizerView.getEqualizerData()),
                    PrefKeys.EQUALIZER_JSON
                )
            }
            else -> {
                val pos = value as Int
                fragment.effectVM.updatePos(pos)
            }
        }
    }
}
