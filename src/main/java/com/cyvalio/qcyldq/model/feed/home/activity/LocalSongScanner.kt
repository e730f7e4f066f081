/*
 * Reads every audio entry that MediaStore exposes on external storage and turns each row into a
 * FileInfo tagged as audio. scan runs one content-resolver query, walks the cursor from the newest
 * modification date to the oldest, and returns the collected list. Any exception during the query
 * or the walk is logged and swallowed, so callers get whatever rows were read before the failure,
 * possibly none.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.provider.MediaStore
import android.util.Log
import com.cyvalio.qcyldq.tools.FileScanners.FileInfo

class LocalSongScanner(private val activity: Ugcp1LocalSongListActivity) {

    /**
     * 扫描本地音频文件
     */
    suspend fun scan(): List<FileInfo> {
        LocalMedia.LocalSongHelper(activity)
        val allSongs = mutableListOf<FileInfo>()

        try {
            // 扫描音频
            val cursor = activity.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DATE_MODIFIED,
                    MediaStore.Audio.Media.MIME_TYPE,
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.ALBUM
                ),
                null,
                null,
                MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
            )

            // use closes the cursor even when reading throws. A null cursor skips the block and
            // yields an empty list.
            cursor?.use {
                // moveToFirst returns false when there are no rows, so an empty library returns an
                // empty list without looking up any columns.
                if (it.moveToFirst()) {
                    // Column positions are looked up once and reused for every row, because the
                    // projection stays the same for the whole cursor.
                    val idIndex = it.getColumnIndex(MediaStore.Audio.Media._ID)
                    val nameIndex = it.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                    val sizeIndex = it.getColumnIndex(MediaStore.Audio.Media.SIZE)
                    val dateIndex = it.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
                    val mimeIndex = it.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)
                    val pathIndex = it.getColumnIndex(MediaStore.Audio.Media.RELATIVE_PATH)
                    val durationIndex = it.getColumnIndex(MediaStore.Audio.Media.DURATION)
                    val artistIndex = it.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                    val albumIndex = it.getColumnIndex(MediaStore.Audio.Media.ALBUM)

                    do {
                        val id = it.getLong(idIndex)
                        val name = it.getString(nameIndex)
                        val size = it.getLong(sizeIndex)
                        val modified = it.getLong(dateIndex)
                        val mime = it.getString(mimeIndex)
                        val path = it.getString(pathIndex)
                        // MediaStore reports DURATION in milliseconds and DATE_MODIFIED in seconds
                        // since the epoch, and both are passed on unchanged.
                        val duration = it.getLong(durationIndex)
                        val artist = it.getString(artistIndex)
                        val album = it.getString(albumIndex)

                        val fileInfo = FileInfo(
                            id,
                            name,
                            size,
                            modified,
                            mime,
                            path,
                            LocalMedia.MediaKind.AUDIO
                        )
                        // duration, artist and album are not constructor arguments, so they are
                        // set on the instance after it is built and before it is added.
                        fileInfo.duration = duration
                        fileInfo.artist = artist
                        fileInfo.album = album
                        allSongs.add(fileInfo)
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            // The list is filled row by row, so a failure partway through keeps the earlier rows,
            // and the method still returns them.
            Log.e("FileScanner", "扫描音频时出错: ${e.message}")
        }

        return allSongs
    }
}
