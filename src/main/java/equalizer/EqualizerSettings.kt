package equalizer

/** Gains in dB (-12..12) of the six equalizer bands, lowest first. */
data class EqualizerSettings(
    val band0: Float = 0f,
    val band1: Float = 0f,
    val band2: Float = 0f,
    val band3: Float = 0f,
    val band4: Float = 0f,
    val band5: Float = 0f
)
