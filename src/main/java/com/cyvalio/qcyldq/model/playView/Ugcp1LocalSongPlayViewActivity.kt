/*
 * Plays one on-device song picked by MediaStore id. initData builds a LocalPlayer from the content
 * URI. It wraps the player's MediaPlayer, the progress handler and a poll task in a PlayerHolder,
 * then starts playback through LocalSongPlayCallback. Cover taps and song completion also go
 * through that callback. A seek-bar drag sets isSeeking and moves both the holder's position and
 * the player. onDestroy stops the handler and releases the player.
 */
package com.cyvalio.qcyldq.model.playView

import android.content.ContentUris
import android.os.Handler
import android.provider.MediaStore
import android.widget.SeekBar
import com.cyvalio.qcyldq.MultiCaseFactory
import app.ads.task.UiDispatchTask
import com.dream.common.AppUtils
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.dream.baselib.base.BaseActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityLocalSongPlayViewBinding
import localplayer.LocalPlayer

/**
 * Plays a song of the device (the "decorate_song_bean" extra, by its MediaStore id) with its own
 * MediaPlayer; the cover pauses and plays, and a finished song plays again from the start.
 */
class Ugcp1LocalSongPlayViewActivity : BaseActivity<Ugcp1ActivityLocalSongPlayViewBinding>() {
    companion object {

        /** Tells [msg], then runs [action]. */
        @JvmStatic
        fun showMessageThen(msg: String, action: Function0<*>) {
            AppUtils.toast(msg)
            action()
        }
    }

    /** While the user drags the progress bar, the poll leaves it alone. */
    @JvmField
    var isSeeking = false

    @JvmField
    var localPlayer: LocalPlayer? = null

    @JvmField
    val progressHandler = MultiCaseFactory(7)() as Handler

    /** Set when the song finished, so the next play starts it from the beginning. */
    @JvmField
    var replayPending = false

    @JvmField
    var playerHolder: LocalPlayback.PlayerHolder? = null

    override fun initView() {
        binding.vHead.icon.setOnClickListener { finish() }
        binding.playerSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The holder's saved position and the player both move to the dropped progress.
                // MediaPlayer.seekTo reads that progress as milliseconds.
                playerHolder?.position = seekBar.progress
                localPlayer?.mediaPlayer?.seekTo(seekBar.progress)
                isSeeking = false
            }
        })
    }

    override fun bindListeners() {
        binding.ivCover.setOnClickListener {
            // A missing player or MediaPlayer counts as not playing.
            val playing = localPlayer?.mediaPlayer?.isPlaying == true
            LocalSongPlayCallback(this, if (playing) 2 else 0).invoke()
        }
    }

    override fun initData() {
        // Without the extra, the title stays unset and no player is built.
        val song = intent.getParcelableExtra<DecorateNecmSongBean>("decorate_song_bean") ?: return
        binding.vHead.titleText.text = song.name
        try {
            // Appends the id to the external audio table URI; for example, id 42 gives a URI
            // ending in /42.
            val player = LocalPlayer(this, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.wyId))
            localPlayer = player
            playerHolder = LocalPlayback.PlayerHolder(player.mediaPlayer, progressHandler, UiDispatchTask(this, 12))
            // Each completion goes to the callback with 3, which is the value the replayPending
            // doc ties to playing again from the start.
            player.mediaPlayer?.setOnCompletionListener { LocalSongPlayCallback(this, 3).invoke() }
            LocalSongPlayCallback(this, 0).invoke()
        } catch (e: Exception) {
            // Any exception while building or starting the player goes to the callback with 1, and
            // no playback starts.
            LocalSongPlayCallback(this, 1).invoke()
        }
    }

    /** 1 shows playing, anything else paused. */
    fun setPlayButtonState(state: Int) {
        // The cover image doubles as the play state indicator.
        binding.ivCover.setImageResource(if (state == 1) R.drawable.home_now_playing else R.drawable.home_not_playing)
    }

    override fun onDestroy() {
        // Removing every pending callback first stops the poll from reaching the player after it
        // is released.
        progressHandler.removeCallbacksAndMessages(null)
        localPlayer?.release()
        super.onDestroy()
    }
}
