/*
 * Shows the play service's current song and controls it once BasePlayServiceActivity delivers the
 * service. onPlayServiceReady observes the song, playback-state and repeat-mode LiveData, then
 * starts the progress poll on progressHandler. playService may be null before then, so each button
 * does nothing until the service is bound. The playlist popup is built lazily on first open and
 * handed to PlayViewPopupCallback through playlistPopupLiveData before it shows.
 */
package com.cyvalio.qcyldq.model.playView

import android.os.Handler
import android.widget.SeekBar
import androidx.core.view.doOnAttach
import androidx.lifecycle.MutableLiveData
import com.cyvalio.qcyldq.MultiCaseFactory
import app.ads.task.UiDispatchTask
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityPlayViewBinding
import com.cyvalio.qcyldq.model.feed.home.popup.Ugcp1PlaylistPopup
import com.cyvalio.qcyldq.model.feed.home.widget.MusicBottomControlView.Companion.toPopupMode
import imageloader.loadImage

/** The song playing now: its progress (polled every 500 ms), seeking, next, play mode, the queue. */
@Suppress("UNCHECKED_CAST")
class Ugcp1PlayViewActivity : BasePlayServiceActivity<Ugcp1ActivityPlayViewBinding>() {
    /** While the user drags the progress bar, the poll leaves it alone. */
    @JvmField
    var isSeeking = false

    @JvmField
    val progressHandler = MultiCaseFactory(7)() as Handler
    private val progressTask = UiDispatchTask(this, 13)

    /** The playlist popup once it is built, for PlayViewPopupCallback to configure. */
    @JvmField
    val playlistPopupLiveData = MutableLiveData<Ugcp1PlaylistPopup>()
    /**
     * Built once on first access, so every later open reuses the same popup.
     */
    private val playlistPopup by lazy(PlayViewPopupCallback(this, 0)) as Lazy<Ugcp1PlaylistPopup>

    override fun initView() {
        binding.header.titleText.text = "正在播放"
        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek bar's progress is taken directly as the player position.
                playService?.player?.seekTo(seekBar.progress.toLong())
                isSeeking = false
            }
        })
    }

    override fun bindListeners() {
        binding.header.icon.setOnClickListener { finish() }
        binding.ivPlay.setOnClickListener {
            // isPlaying is read at click time, so one button both pauses and resumes.
            playService?.let { if (it.isPlaying()) it.pause() else it.play() }
        }
        binding.ivNext.setOnClickListener { playService?.playNext() }
        binding.ivPlayMode.setOnClickListener { playService?.switchPlayMode() }
        binding.ivPlaylist.setOnClickListener { playService?.let { showPlaylist(it) } }
    }

    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        playService.songLiveData.observe(this) { song ->
            binding.tvSongName.text = song?.name ?: "未在播放"
            binding.tvArtist.text = song?.author.orEmpty()
            if (song != null) loadImage(this, song.picUrl, binding.ivCover)
        }
        playService.playbackStateLiveData.observe(this) {
            // The emitted state is ignored; isPlaying is asked again on each change.
            binding.ivPlay.setImageResource(if (playService.isPlaying()) R.drawable.home_now_playing else R.drawable.home_not_playing)
        }
        playService.repeatModeData.observe(this) { binding.ivPlayMode.setImageLevel(it.toPopupMode()) }
        // Sets the icon from the current mode at once, in addition to the observer above.
        binding.ivPlayMode.setImageLevel(playService.repeatMode.toPopupMode())
        // The poll starts only once the service exists, and onDestroy removes it.
        progressHandler.post(progressTask)
    }

    /** Shows the queue with the current song marked, in the current play mode. */
    private fun showPlaylist(playService: UgcpWySongPlayService) {
        val popup = playlistPopup
        // The LiveData is set before the callback runs, so the callback can reach this popup.
        playlistPopupLiveData.value = popup
        PlayViewPopupCallback(this, 1).invoke()
        // The mode and list are applied once the popup's view is attached during show. On a reused
        // popup that is already attached, doOnAttach runs at once.
        popup.doOnAttach {
            popup.setMode(playService.repeatMode.toPopupMode())
            popup.submitPlayList(playService.playlist, playService.currentSong)
        }
        popup.show()
    }

    override fun onDestroy() {
        progressHandler.removeCallbacks(progressTask)
        super.onDestroy()
    }
}
