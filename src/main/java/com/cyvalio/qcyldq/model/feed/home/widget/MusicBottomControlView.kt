/*
 * Shows a mini player bar and connects it, together with a lazily built queue popup, to a playback
 * service. The host calls bindService with its lifecycle owner: it stores the service, points the
 * popup's callbacks at it, sets the click handlers, and observes the service's song and
 * repeat-mode data for the bar. Tapping the bar takes a snapshot of the current song, queue and
 * mode and hands it to the popup when it attaches. toPopupMode converts the service's PlayMode to
 * the popup's 0/1/2 numbering, which also serves as the play-mode icon's image level.
 */
package com.cyvalio.qcyldq.model.feed.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.lifecycle.LifecycleOwner

import com.cyvalio.qcyldq.R
import com.cyvalio.music.base.service.PlayMode
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.model.feed.home.popup.Ugcp1PlaylistPopup
import com.cyvalio.qcyldq.model.playView.PlayViewItemCallback
import playlist.PlaylistItemCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.makeramen.roundedimageview.RoundedImageView

class MusicBottomControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Example: RANDOM gives 2; null and any mode not listed give DEFAULT_MODE, which is 0.
         */
        fun PlayMode?.toPopupMode() = when (this) {
            PlayMode.LIST_LOOP -> Ugcp1PlaylistPopup.DEFAULT_MODE
            PlayMode.SINGLE_LOOP -> 1
            PlayMode.RANDOM -> 2
            else -> Ugcp1PlaylistPopup.DEFAULT_MODE
        }
    }

    /**
     * The bar-tap handler reads this property, not the bindService argument, so it uses whatever
     * service is stored here at tap time.
     */
    var playService: UgcpWySongPlayService? = null

    val bottomBarLayout: ConstraintLayout
    val ivCover: RoundedImageView
    val tvSongName: TextView
    val ivNext: ImageView
    val ivPlayMode: ImageView

    /**
     * Created on first use, by bindService setting its listeners or by bottomPopup.
     */
    private val playListPopup by lazy { Ugcp1PlaylistPopup(context) }

    /**
     * The first access turns off dismissal by outside touch and by back press and copies those
     * settings onto the popup, so it closes only through its own controls or dismiss calls. Later
     * accesses return the same popup.
     */
    private val bottomPopup: BasePopupView by lazy {
        val builder = XPopup.Builder(context)
        builder.popupInfo.isDismissOnTouchOutside = false
        builder.popupInfo.isDismissOnBackPressed = false
        playListPopup.popupInfo = builder.popupInfo
        playListPopup
    }

    init {
        // Because attachToRoot is true, the layout is added under this view and this view is
        // returned, so the lookups below search it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_ugcp1_music_bottom_control, this, true)

        bottomBarLayout = view.findViewById(R.id.cl_bottom_play_bar_layout)
        ivCover = view.findViewById(R.id.iv_ableum_cover)
        tvSongName = view.findViewById(R.id.tv_song_name)
        ivNext = view.findViewById(R.id.iv_next)
        ivPlayMode = view.findViewById(R.id.iv_play_mode)
    }

    //服务与界面绑定
    fun bindService(lifecycleOwner: LifecycleOwner, playService: UgcpWySongPlayService) {
        this.playService = playService
        // The popup's row tap, delete and clear all act on the service's queue.
        playListPopup.setOnPlayListItemClickListener(PlaylistItemCallback { playService })
        playListPopup.setOnPlayListItemRemoveListener(PlayViewItemCallback { playService })
        // Clear-all resets the whole service, after the popup has already emptied its own list.
        playListPopup.setOnPlayListItemRemoveAllListener { playService.reset() }

        //底部 bottom bar
        bottomBarLayout.setOnClickListener {
            val currentSong = playService?.currentSong
            val songs = playService?.playlist ?: emptyList()
            val playMode = playService?.repeatMode
            // With a missing or empty queue, the tap opens nothing.
            if (songs.isNotEmpty()) {
                // fill the playlist once the popup is attached
                bottomPopup.doOnAttach {
                    playListPopup.setMode(playMode.toPopupMode())
                    playListPopup.submitPlayList(songs, currentSong)
                }
                bottomPopup.show()
            }
        }

        ivNext.setOnClickListener {
            playService.playNext()
        }

        ivPlayMode.setOnClickListener {
            playService.switchPlayMode()
        }

        // The observers stop updating when lifecycleOwner is destroyed; a null song clears the
        // name.
        playService.songLiveData.observe(lifecycleOwner) {
            tvSongName.text = it?.name
        }

        playService.repeatModeData.observe(lifecycleOwner) {
            // The mode goes to the popup in its 0/1/2 numbering; a popup not shown yet takes it
            // when it opens.
            ivPlayMode.setImageLevel(it.toPopupMode())
            if (playListPopup.isShow) playListPopup.setMode(it.toPopupMode())
        }

        if (this.playService == null) {
            bottomBarLayout.setOnClickListener(null)
            ivNext.setOnClickListener(null)
            ivPlayMode.setOnClickListener(null)
            ivCover.setOnClickListener(null)
        }
    }
}
