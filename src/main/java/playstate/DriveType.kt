/*
 * The play sources; PlayModeState holds NULL until setMode is first called.
 */
package playstate

/** The list playback was started from (the play source). */
enum class DriveType {
    NULL,
    DRIVE_1, DRIVE_2, DRIVE_3, DRIVE_4, DRIVE_5, DRIVE_6,
    MINE_RECOMMEND, MINE_HISTORY, MINE_DOWNLOAD, MINE_LIKE, MINE_MINNA, MINE_STYLE
}
