/*
 * Waits 200 ms without blocking, then, on the main thread, makes the header and the playlist
 * visible and attaches the playlist entry animation to the list.
 */
package com.cyvalio.app.model.feed.discover.activity

import android.view.View
import android.view.animation.AnimationUtils
import com.cyvalio.qcyldq.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun Ugcp2StylePlaylistActivity.showPlaylistDelayedCoroutine() {
    // 延迟协程显示歌单列表
    delay(200)
    // Views may only be touched on the main thread, so the visibility and animation changes switch
    // dispatcher whatever context called this.
    withContext(Dispatchers.Main) {
        binding.header.root.visibility = View.VISIBLE
        binding.playlist.visibility = View.VISIBLE
        binding.playlist.animation = AnimationUtils.loadAnimation(
            this@showPlaylistDelayedCoroutine,
            R.anim.item_animation_playlist
        )
    }
}
