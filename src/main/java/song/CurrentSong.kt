package song

import com.cyvalio.music.base.service.DownloadState

/** The song the download service is working on. */
typealias CurrentSong = DownloadState.Downloading
