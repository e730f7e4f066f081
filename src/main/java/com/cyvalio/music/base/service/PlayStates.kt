/*
 * Enumerations for play mode, player state, equalizer presets and download progress. PlayMode and
 * EqualizerPreset are numbered by declaration order, so adding or moving a constant shifts every
 * later number.
 */
package com.cyvalio.music.base.service

/** How the queue goes on after a song ends; the order is the playlist popup's mode 0, 1, 2. */
enum class PlayMode {
    LIST_LOOP, SINGLE_LOOP, RANDOM
}

enum class PlayState {
    READY, PLAYING, PAUSING, STOP, RELEASE
}

/** The effect styles, in the order the effect tab numbers them (0 is the default curve). */
enum class EqualizerPreset(val displayName: String) {
    DEFAULT("默认"), POP("流行"), FOLK("民谣"), CLASSICAL("古典"), DANCE("舞曲"), JAZZ("爵士"), ROCK("摇滚"), METAL("金属")
}

/** What the download service is doing with a song. */
sealed class DownloadState {
    /**
     * DownloadState is sealed, so a when over it is exhaustive with just these two cases.
     */
    data class Downloading(val wyId: Long, val name: String) : DownloadState()

    data class Failed(val wyId: Long, val error: String) : DownloadState()
}
