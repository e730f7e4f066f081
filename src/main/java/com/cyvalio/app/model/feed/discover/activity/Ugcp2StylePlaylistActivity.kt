/*
 * Shows one music style's songs. initData reads the style from the intent, sets the header and
 * asks NetVM for the matching server playlist. observeData hands each posted list to
 * PlaylistSubmitLambda. Once the play service is ready, the list also follows the service's song
 * and playback state. All three dependencies are lazy, so each is built on first access.
 */
package com.cyvalio.app.model.feed.discover.activity

import android.os.Parcelable
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvalio.qcyldq.MultiCaseFactory
import com.cyvalio.music.base.net.NetVM
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DriveBean
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.qcyldq.base.view.BasePlayServiceActivity
import com.cyvalio.qcyldq.databinding.Ugcp2ActivityStylePlaylistBinding
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import com.dream.baselib.utils.MultiCaseFunction
import listener.addOnItemChildClickListener
import listener.setOnItemClickListener
import playmode.PlayModeState
import playstate.DriveType

/** The playlist of the music style in the "drive_bean" extra, loaded from the server. */
@Suppress("UNCHECKED_CAST")
class Ugcp2StylePlaylistActivity : BasePlayServiceActivity<Ugcp2ActivityStylePlaylistBinding>() {
    /** This list's play source. */
    val playMode = DriveType.MINE_STYLE
    /**
     * The unchecked cast only retypes the Lazy, so a factory that builds the wrong type fails when
     * the property is first read, not when the activity is constructed.
     */
    val songAdapter by lazy(ComponentFactory(0)) as Lazy<Ugcp1DecorateNecmSongAdapter>
    /**
     * Kept as a Lazy object rather than a delegate, so helpers such as toggleLike and deleteLike
     * reach the view model through databaseVm.value.
     */
    val databaseVm = lazy(MultiCaseFactory(25)) as Lazy<DatabaseVM>
    private val netVm by lazy(MultiCaseFactory(24)) as Lazy<NetVM>

    override fun initView() {
        binding.playlist.layoutManager = LinearLayoutManager(this)
        binding.playlist.adapter = songAdapter
    }

    override fun bindListeners() {
        binding.header.icon.setOnClickListener { finish() }
        // A row tap plays the list from there; the play icon pauses and resumes, the like icon
        // stores or removes the like.
        songAdapter.setOnItemClickListener(MultiCaseListener(this, 21))
        songAdapter.addOnItemChildClickListener(R.id.item_necm_music_play_icon, PlaylistItemClickListener(this, 0))
        songAdapter.addOnItemChildClickListener(R.id.item_necm_like_icon, PlaylistItemClickListener(this, 1))
    }

    override fun observeData() {
        netVm.necmSongList.observe(this) { PlaylistSubmitLambda(this, 1)(it) }
    }

    override fun initData() {
        // A missing extra, or one that is not a DriveBean, returns here, leaving the header unset
        // and no playlist requested. A style name outside the eight cases below requests nothing
        // either.
        val style = intent.getParcelableExtra<Parcelable>("drive_bean") as? DriveBean ?: return
        binding.header.titleText.text = style.name
        binding.header.root.setBackgroundResource(style.background)
        // Styles use the server playlists the drive scenes leave free.
        when (style.name) {
            "怀旧" -> netVm.getDreamPlayList(2)
            "民谣" -> netVm.getDreamPlayList(4)
            "电音" -> netVm.getDreamPlayList(8)
            "古风" -> netVm.getDreamPlayList(9)
            "纯音乐" -> netVm.getDreamPlayList(11)
            "炫酷" -> netVm.getDreamPlayList(12)
            "甜歌" -> netVm.getDreamPlayList(13)
            "伤感" -> netVm.getDreamPlayList(14)
        }
    }

    /**
     * Observers that need the bound service are registered here rather than in observeData, since
     * the service only exists once this callback runs.
     */
    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {
        binding.musicControl.bindService(this, playService)
        playService.songLiveData.observe(this) { PlaylistSubmitLambda(this, 0)(it) }
        playService.playbackStateLiveData.observe(this) { MultiCaseFunction(6, this, playService)(it) }
        updateCurrentSong(playService.currentSong)
    }

    /** Marks [song] as current while this list is playing. */
    fun updateCurrentSong(song: DecorateNecmSongBean?) {
        // A row is marked only when this list is the active play source and its wyId matches. A
        // null song, or PlayModeState.current set to another DriveType, clears every mark.
        songAdapter.items.forEach {
            it.playSong = PlayModeState.current == playMode && song?.wyId == it.necmSong.wyId
        }
        // The whole list is redrawn because any row's mark may have changed.
        songAdapter.notifyDataSetChanged()
    }
}
