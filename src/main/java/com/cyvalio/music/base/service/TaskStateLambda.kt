/*
 * Publishes a Downloading state with the task song's wyId and name as the service's current song.
 */
package com.cyvalio.music.base.service

import com.cyvalio.qcyldq.base.bean.DownloadTask

private fun TaskStateLambda(
    self: UgcpWySongDownloadService,
    task: DownloadTask
) {
    self._currentSong.value = DownloadState.Downloading(task.necmSong.wyId, task.necmSong.name)
}
