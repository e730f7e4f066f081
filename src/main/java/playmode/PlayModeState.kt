/*
 * Holds the current play source in memory, starting at NULL; setMode simply overwrites it.
 */
package playmode

import playstate.DriveType

/**
 * Which list is playing. A list marks its playing row, and a tap on the current song pauses or
 * resumes, only while this is its own source.
 */
object PlayModeState {
    var current: DriveType = DriveType.NULL

    fun setMode(mode: DriveType) {
        current = mode
    }
}
