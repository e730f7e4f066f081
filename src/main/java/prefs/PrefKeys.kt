/*
 * Key strings used with PrefsUtils. Readers and writers must share the same constant, and renaming
 * a value leaves data stored under the old key unread.
 */
package prefs

/** The app's preference keys. */
object PrefKeys {
    /** The effect style position last applied (0 is the custom curve). */
    const val STYLE_POS = "effect_style_pos"
    const val ENABLED = "equalizer_enabled"
    /** The custom curve as JSON. */
    const val EQUALIZER_JSON = "equalizer_json"
    /** The positions of the two effect knobs. */
    const val EFFECT_STYLE = "effect_style_knob"
    const val EQUALIZER = "equalizer_knob"
    const val YOUNGER_MODE = "younger_mode"
    const val KEY_SHOW_YOUNGER_POPUP = "show_younger_popup"
    const val FIRST_RUN = "first_run"
}
