/*
 * Runs a bound background music player on ExoPlayer that holds a song queue, picks a source for
 * each song and publishes the current song, playback state, play mode and equalizer state through
 * LiveData. Control calls such as setPlaylist, playNext and removeSong move currentIndex and then
 * call playCurrentSong. That method plays a given path, a cached file under the external cache's
 * "song" folder, or starts a coroutine that loads the song from the network. A player listener
 * reacts to READY by creating the equalizer, bass boost and virtualizer effects, reapplying stored
 * settings and recording history. It reacts to ENDED and to errors by moving on according to
 * repeatMode; onDestroy releases the effects and then the player.
 */
package com.cyvalio.music.base.service

import android.app.Service
import android.content.Intent
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.net.Uri
import android.os.IBinder
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.dream.common.AppLog.logWarning
import com.dream.common.AppLog.logError
import com.dream.common.AppLog.logInfo
import com.dream.baselib.utils.AppHolder
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import equalizer.EqualizerSettings
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 播放控制类
 *      .播放全部/第几个
 *      .随机播放
 *      .列表循环/单曲循环
 *      .下一首
 */

class UgcpWySongPlayService : Service() {
    companion object {
        private const val DEFAULT_ERROR_CODE = 0
    }
    /**
     * The same binder instance goes to every client through onBind.
     */
    private val binder = PlayerBinder(this)
    @JvmField
    var player: ExoPlayer? = null
    /**
     * Stays null until the first READY event and becomes null again in onDestroy;
     * setEqualizerEnabled does nothing while it is null.
     */
    private var equalizerController: EqualizerController? = null
    private var bassBoost: BassBoost? = null      // 低音增强效果器
    private var virtualizer: Virtualizer? = null  // 虚拟环绕声效果器
    @JvmField
    var bassBoostStrength = 0.0f         // 低音增强强度 (0.0-1.0)
    @JvmField
    var virtualizerStrength = 0.0f       // 虚拟环绕声强度 (0.0-1.0)
    private var okHttpClient: OkHttpClient? = null
    /**
     * Holds the network load for the current song; it is cancelled before a new load starts and in
     * onDestroy.
     */
    private var songDetailJob: Job? = null
    // Songs that failed in a row; playing stops once every song of the queue has failed.
    private var failedInRow = 0

    @JvmField
    internal var currentIndex = 0
    /**
     * Only setPlaylist replaces the list, with a new mutable copy of the songs passed in;
     * removeSong and reset change it in place.
     */
    var playlist: MutableList<DecorateNecmSongBean> = mutableListOf()
        private set
    /**
     * Read when a song ends, when an error occurs and in playNext, so a change takes effect at the
     * next transition.
     */
    var repeatMode = PlayMode.LIST_LOOP

    /**
     * Posted by playCurrentSong for every song it handles, and set to null by reset.
     */
    private val currentSongData = MutableLiveData<DecorateNecmSongBean?>()
    val songLiveData: LiveData<DecorateNecmSongBean?> = currentSongData

    private val equalizerEnabledData = MutableLiveData<Boolean>()
    val equalizerEnabledState: LiveData<Boolean> = equalizerEnabledData

    /**
     * Values are posted, so observers receive them on the main thread even when the call comes
     * from another thread.
     */
    private val playbackStateData = MutableLiveData<PlayState?>()
    val playbackStateLiveData: LiveData<PlayState?> = playbackStateData

    // 均衡器设置
    var equalizerSettings = EqualizerSettings()
        private set
    /**
     * Posted by applyEqualizerSettings, which also covers presets.
     */
    val equalizerSettingsData = MutableLiveData<EqualizerSettings?>()

    /**
     * Posted by setEqualizerEnabled even when setting the effect throws.
     */
    val equalizerToggleData = MutableLiveData<Boolean>()

    val repeatModeData = MutableLiveData<PlayMode>()

    @JvmField
    val errorData = MutableLiveData<Any?>()

    val currentSong: DecorateNecmSongBean?
        get() = playlist.getOrNull(currentIndex)


    /**
     * Always Short.MIN_VALUE; the lazy delegate only works it out on first read.
     */
    val bandLevelsLazy: Short by lazy { Short.MIN_VALUE }

    val bandCountLazy: Short by lazy { Short.MAX_VALUE }


    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // SongInterceptor is added first, so as an application interceptor it runs before the
        // logger, and the logger sees requests as SongInterceptor passes them on.
        if (okHttpClient == null) {
            val loggingInterceptor = HttpLoggingInterceptor()

            // At BODY level, headers and full bodies of every request are logged, including audio
            // streams.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            okHttpClient = OkHttpClient.Builder()
                .addInterceptor(SongInterceptor())
                .addInterceptor(loggingInterceptor)
                .build()
        }

        // Cannot be null here because the block above assigns it when it is null.
        val client: OkHttpClient = okHttpClient!!

        // 设置数据源工厂
        val dataSourceFactory =
            OkHttpDataSource.Factory(client).setUserAgent(
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36"
        )

        // The true flag makes the player manage audio focus itself, and the noisy flag pauses
        // playback when output becomes noisy, such as when headphones are unplugged.
        player = ExoPlayer.Builder(this).setAudioAttributes(AudioAttributes.DEFAULT, true)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(this, dataSourceFactory)))
            .setHandleAudioBecomingNoisy(true)
            .build().apply {
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_READY -> {
                                // A song that reached READY ends any run of failures, so the error
                                // counter starts again from zero.
                                failedInRow = 0
                                if (equalizerController == null) {
                                    // The controller is assigned before the attempt, so if equalizer
                                    // setup fails it is not tried again on later READY events.
                                    val controller = EqualizerController(player, this@UgcpWySongPlayService)
                                    equalizerController = controller
                                    val success = try {
                                        val playerSessionId = player?.audioSessionId
                                        // The player's audio session id goes in through
                                        // the controller's audioSessionId, and whatever that then holds is
                                        // used as the session for the Equalizer.
                                        controller.audioSessionId = playerSessionId ?: 0
                                        val audioSessionId = controller.audioSessionId
                                        if (audioSessionId == 0) {
                                            logWarning("无法获取 AudioSessionId")
                                            false
                                        } else {
                                            // A priority of 0 attaches to the player's session;
                                            // the effect starts disabled and is turned on only
                                            // through setEqualizerEnabled(true) below.
                                            val equalizer = Equalizer(0, controller.audioSessionId)
                                            equalizer.setEnabled(false)
                                            controller.equalizer = equalizer
                                            logInfo(
                                                "均衡器初始化成功，频段数量: ${equalizer.getNumberOfBands()}"
                                            )
                                            true
                                        }
                                    } catch (e: Exception) {
                                        logError("初始化均衡器失败: ${e.message}")
                                        controller.equalizer = null
                                        false
                                    }
                                    if (success) {
                                        logInfo("均衡器初始化成功")
                                        // Enabling also pushes the stored equalizerSettings bands,
                                        // so settings chosen before the first READY take effect
                                        // now.
                                        setEqualizerEnabled(true)
                                    } else {
                                        logWarning("均衡器初始化失败")
                                    }
                                }

                                // This runs again on later READY events while either effect is
                                // still null, for example on a device that rejects one of them.
                                // An effect that exists is kept.
                                if (bassBoost == null || virtualizer == null) {
                                    val sessionId = player?.audioSessionId ?: 0
                                    if (sessionId == 0) {
                                        logWarning("无法获取 AudioSessionId，音频效果器初始化失败")
                                    } else {
                                        try {
                                            // Effect strength runs 0 to 1000, hence the factor of
                                            // 1000: a stored 0.3 gives 300. The effect is enabled
                                            // only when the stored strength is above 0.
                                            if (bassBoost == null) bassBoost = try {
                                                BassBoost(0, sessionId).apply {
                                                    this.enabled = bassBoostStrength > 0f
                                                    this.setStrength((bassBoostStrength * 1000).toInt().toShort())
                                                }
                                            } catch (e: Exception) {
                                                logWarning("设备不支持低音增强: ${e.message}")
                                                null
                                            }
                                            bassBoost?.let { logInfo("低音增强效果器初始化成功") }

                                            if (virtualizer == null) virtualizer = try {
                                                Virtualizer(0, sessionId).apply {
                                                    this.enabled = virtualizerStrength > 0f
                                                    this.setStrength((virtualizerStrength * 1000).toInt().toShort())
                                                }
                                            } catch (e: Exception) {
                                                logWarning("设备不支持虚拟环绕声: ${e.message}")
                                                null
                                            }
                                            virtualizer?.let { logInfo("虚拟环绕声效果器初始化成功") }
                                        } catch (e: Exception) {
                                            logError("音频效果器初始化失败: ${e.message}")
                                        }
                                    }
                                }


                                // Bands are reapplied on every READY event, so stored settings
                                // hold across songs without anyone calling applyEqualizerSettings
                                // again.
                                equalizerController?.let { controller ->
                                    if (controller.equalizer != null) {
                                        applyEqualizerBands(equalizerSettings)
                                    }
                                }
                                // Both calls do nothing while their effect is still null.
                                setBassBoostStrength(bassBoostStrength)
                                setVirtualizerStrength(virtualizerStrength)
                                val bean = playlist.getOrNull(currentIndex)
                                if (bean != null){
                                    // recordPlayHistory runs on the IO dispatcher, off the player's
                                    // callback thread.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        recordPlayHistory(
                                            this@UgcpWySongPlayService,
                                            bean
                                        )
                                    }
                                }
                                playbackStateData.postValue(PlayState.READY)
                            }

                            Player.STATE_ENDED -> {
                                when (this@UgcpWySongPlayService.repeatMode) {
                                    // LIST_LOOP wraps from the last song to index 0; RANDOM may
                                    // pick the song that just ended.
                                    PlayMode.LIST_LOOP, PlayMode.RANDOM -> playNext()
                                    PlayMode.SINGLE_LOOP -> {
                                        // Restarts the loaded media item without loading it again,
                                        // unlike playNext in SINGLE_LOOP, which goes back through
                                        // playCurrentSong.
                                        player?.seekTo(0)
                                        player?.play()
                                    }
                                }
                            }

                            else -> {}
                        }
                    }

                    // A playback error skips ahead until every song of the queue has failed in a
                    // row; in SINGLE_LOOP, where playNext would load the same song again, it stops.
                    override fun onPlayerError(error: PlaybackException) {
                        error.printStackTrace()
                        // Because of short-circuiting, the counter goes up only outside
                        // SINGLE_LOOP. With 3 songs that all fail, the counts 1 and 2 each skip
                        // ahead, and at 3 the counter is reset and playback stays stopped.
                        if (this@UgcpWySongPlayService.repeatMode != PlayMode.SINGLE_LOOP && ++failedInRow < playlist.size) {
                            playNext()
                        } else failedInRow = 0
                    }
                })
            }
    }

    /**
     * 设置低音增强强度
     *
     * @param strength 强度值 (0.0-1.0)
     */
    fun setBassBoostStrength(strength: Float) {
        // Does nothing while the effect is absent. The value is not clamped, so 1.5 gives 1500.
        // This call does not update bassBoostStrength, so the next READY reapplies the stored
        // field instead.
        try {
            bassBoost?.let {
                it.enabled = strength > 0f
                it.setStrength((strength * 1000).toInt().toShort())
            }
        } catch (e: Exception) {
            logError("应用低音增强失败: ${e.message}")
        }
    }

    fun pause() {
        try {
            player?.pause()
            // PAUSING is posted even when player is null.
            playbackStateData.postValue(PlayState.PAUSING)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置虚拟环绕声强度
     *
     * @param strength 强度值 (0.0-1.0)
     */
    fun setVirtualizerStrength(strength: Float) {
        // Works like setBassBoostStrength, for the virtualizer: no clamping and no update of
        // virtualizerStrength.
        try {
            virtualizer?.let {
                it.enabled = strength > 0f
                it.setStrength((strength * 1000).toInt().toShort())
            }
        } catch (e: Exception) {
            logError("应用虚拟增强失败: ${e.message}")
        }
    }

    fun setEqualizerEnabled(enabled: Boolean) {
        // Before the first READY event there is no controller, so this returns without posting to
        // equalizerToggleData.
        if (equalizerController == null) {
            logWarning("均衡器未初始化")
            return
        }

        try {
            // Both the platform effect and the controller's own flag are set, so the two stay in
            // step.
            equalizerController?.equalizer?.enabled = enabled
            equalizerController?.enabled = enabled
            logInfo("均衡器 ${if (enabled) "启用" else "禁用"}")
        } catch (e: Exception) {
            logError("设置均衡器状态失败: ${e.message}")
        }

        equalizerToggleData.postValue(enabled)

        // Only enabling pushes the bands; disabling leaves the last levels on the disabled effect.
        if (enabled) {
            applyEqualizerBands(equalizerSettings)
        }
        logInfo("均衡器 ${if (enabled) "启用" else "禁用"}")
    }

    fun setPlaylist(position: Int, songs: List<DecorateNecmSongBean>) {
        // An empty list is ignored and the old queue keeps playing.
        if (songs.isEmpty()) return
        playlist = songs.toMutableList()
        // Clamped only from above: with 5 songs, position 9 becomes 4. A negative position is kept
        // and makes playCurrentSong return without playing.
        currentIndex = position.coerceAtMost(songs.size - 1)
        playCurrentSong()
    }

    fun playCurrentSong() {
        // Guards against an empty queue or an index that is out of range, such as after a negative
        // setPlaylist position.
        if (playlist.isEmpty() || currentIndex < 0 || currentIndex >= playlist.size) return
        val song = playlist[currentIndex]
        if (song.songPath.isNotEmpty()) {
            // A path starting with "file" is taken as a URI string and parsed as it is, not opened
            // as a File.
            if (song.songPath.startsWith("file")) {
                logInfo("从Asset加载测试音频: ${song.songPath}")
                val uri = Uri.parse(song.songPath)
                val mediaItem = MediaItem.fromUri(uri)
                logInfo("测试: playSongAtCurrentPosition: ${uri.path}")
                player?.apply {
                    setMediaItem(mediaItem)
                    prepare()
                    play()
                }
            } else {
                // Any other non-empty path is treated as a file path; if the file is missing,
                // nothing is loaded, but the song is still posted below.
                val file = File(song.songPath)
                if (file.exists()) {
                    logInfo("从缓存加载作品: ${file.absolutePath}")
                    // The authority must match a FileProvider declared in the manifest, and the
                    // file must lie under a path that provider exposes, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        AppHolder.getAppContext(),
                        AppHolder.getAppContext().packageName + ".fileprovider",
                        file
                    )
                    val mediaItem = MediaItem.fromUri(uri)
                    logInfo("测试: playSongAtCurrentPosition: ${uri.path}")
                    player?.apply {
                        setMediaItem(mediaItem)
                        prepare()
                        play()
                    }
                }
            }
        } else {
            // Without a path, the cache file is named only after the song name, so two songs with
            // the same name map to the same file.
            val fileName = "${song.name}.mp3"
            val parentFile = File(AppHolder.getAppContext().externalCacheDir, "song")

            if (!parentFile.exists()) parentFile.mkdirs()

            val file = File(parentFile, fileName)

            if (file.exists()) {
                logInfo("从缓存加载音乐: $fileName")
                val uri = FileProvider.getUriForFile(
                    AppHolder.getAppContext(),
                    AppHolder.getAppContext().packageName + ".fileprovider",
                    file
                )
                val mediaItem = MediaItem.fromUri(uri)
                logInfo("测试: playSongAtCurrentPosition: ${uri.path}")
                player?.apply {
                    setMediaItem(mediaItem)
                    prepare()
                    play()
                }
            } else {
                val songName = song.name
                logInfo("从网络加载音乐: $songName")
                // The song before stops, so none of its events stand for this one while it loads.
                player?.stop()
                // Cancelling the earlier load keeps only the latest request running, so a slow
                // response for a skipped song does not take over.
                songDetailJob?.cancel(null)
                val isCancelled = songDetailJob?.isCancelled
                logInfo("测试: mSongDetail取消结果: $isCancelled")

                // A new main-thread scope is made for each load; songDetailJob is the only handle
                // that can cancel it.
                val coroutineScope = CoroutineScope(Dispatchers.Main)

                // 懒启动加载歌曲详情的任务
                songDetailJob = coroutineScope.launch(start = CoroutineStart.LAZY) {
                    loadSongDetail(song, songName)
                }

                songDetailJob?.start()

            }
        }
        // Posted on every path that passes the guard, including when nothing could be loaded, so
        // observers see the selected song and not necessarily the playing one.
        currentSongData.postValue(song)
    }

    fun applyPreset(preset: EqualizerPreset) {
        // The six values fill band0 to band5 in order, so a preset's first number is the level for
        // band0.
        val settings = when (preset) {
            EqualizerPreset.POP -> EqualizerSettings(
                4f, 2f, 0f, 1f, 3f, 4f
            )

            EqualizerPreset.FOLK -> EqualizerSettings(
                2f, 1f, 0f, 3f, 2f, 1f
            )

            EqualizerPreset.CLASSICAL -> EqualizerSettings(
                2f, 1f, 0f, 2f, 3f, 2f
            )

            EqualizerPreset.DANCE -> EqualizerSettings(
                8f, 6f, 2f, -1f, 0f, 2f
            )

            EqualizerPreset.JAZZ -> EqualizerSettings(
                3f, 2f, 1f, 2f, 2f, 1f
            )

            EqualizerPreset.ROCK -> EqualizerSettings(
                6f, 4f, 2f, 0f, 1f, 3f
            )

            EqualizerPreset.METAL -> EqualizerSettings(
                7f, 5f, 1f, -2f, 2f, 4f
            )

            EqualizerPreset.DEFAULT -> EqualizerSettings()
        }
        applyEqualizerSettings(settings)
        logInfo("应用均衡器预设: ${preset.displayName}")
    }

    fun applyEqualizerSettings(settings: EqualizerSettings) {
        // The settings are stored even while the equalizer does not exist yet, and the next READY
        // event applies them.
        equalizerSettings = settings
        equalizerSettingsData.postValue(settings)
        if (equalizerController?.equalizer != null) {
            applyEqualizerBands(settings)
        }
    }

    fun applyEqualizerBands(settings: EqualizerSettings) {
        // Returns quietly when the player or the platform equalizer is missing, which is the case
        // before the first READY event and after onDestroy.
        if (player == null || equalizerController?.equalizer == null) return
        try {
            // The array order must match band0 to band5, since the controller applies the levels by
            // position.
            val bandLevels = floatArrayOf(
                settings.band0, settings.band1, settings.band2,
                settings.band3, settings.band4, settings.band5
            )
            equalizerController?.applyBands(bandLevels)
            logInfo("均衡器设置已应用: ${bandLevels.contentToString()}")
        } catch (e: Exception) {
            logError("应用均衡器设置失败: ${e.message}")
        }
    }

    fun play() {
        try {
            player?.play()
            // PLAYING is posted as soon as play is asked for, before the player reports that it is
            // actually playing.
            playbackStateData.postValue(PlayState.PLAYING)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playNext() {
        // Same check as playCurrentSong; an empty queue leaves currentIndex where it is.
        if (playlist.isEmpty()) return
        logError("测试: 当前模式: " + repeatMode.name + ", 当前位置: " + currentIndex + ", 总数量: " + playlist.size)
        when (repeatMode) {
            // With 4 songs and the index at 3, the next index is (3 + 1) % 4 = 0.
            PlayMode.LIST_LOOP -> currentIndex = (currentIndex + 1) % playlist.size
            PlayMode.RANDOM -> currentIndex = Random.nextInt(playlist.size)
            // The index stays the same, so the current song loads again from its source.
            PlayMode.SINGLE_LOOP -> {}
        }
        playCurrentSong()
    }

    /**
     * Only the queue and the player's media are cleared; repeatMode, the stored effect strengths
     * and the equalizer settings are kept.
     */
    fun reset() {
        player?.stop()
        player?.clearMediaItems()
        playlist.clear()
        currentIndex = 0
        currentSongData.postValue(null)
        playbackStateData.postValue(PlayState.RELEASE)
    }

    /** Moves on to the next play mode: list loop, single loop, random, and round again. */
    fun switchPlayMode() {
        // Uses the declaration order of PlayMode, and the modulo wraps from the last entry back to
        // the first.
        repeatMode = PlayMode.entries[(repeatMode.ordinal + 1) % PlayMode.entries.size]
        repeatModeData.postValue(repeatMode)
    }

    fun isPlaying(): Boolean {
        // Reports the player's own isPlaying, which can differ from the last value posted to
        // playbackStateLiveData.
        return player?.isPlaying ?: false
    }

    fun removeSong(song: DecorateNecmSongBean) {
        if (playlist.isEmpty()) return
        // Songs are matched by wyId, and only the first match is removed.
        val removeIndex = playlist.indexOfFirst { it.wyId == song.wyId }
        logError("测试: removeIndex: $removeIndex, currentIndex: $currentIndex")
        if (removeIndex == -1) return
        logError("测试: removeData: ${playlist[removeIndex]}")
        // This has to be worked out before removeAt, since removal shifts the later indexes down.
        val isCurrentSong = removeIndex == currentIndex
        playlist.removeAt(removeIndex)
        // Removing the last song stops playback but does not post a null current song.
        if (playlist.isEmpty()) {
            player?.stop()
            currentIndex = 0
        } else if (isCurrentSong) {
            // If the removed song was the last one, the index moves back one: removing index 4 of
            // 5 plays the new index 3. Otherwise the song that moved into the slot plays.
            currentIndex = currentIndex.coerceAtMost(playlist.size - 1)
            playCurrentSong()
        } else if (removeIndex < currentIndex) currentIndex--
    }

    override fun onDestroy() {
        super.onDestroy()
        // The effects are released before the player, while the audio session they are attached to
        // still exists.
        try {
            bassBoost?.release()
            virtualizer?.release()
            bassBoost = null
            virtualizer = null
            logInfo("音频效果器资源已释放")
        } catch (e: Exception) {
            logError("释放音频效果器资源失败: ${e.message}")
        }
        // The platform equalizer is released through the controller, and then the controller
        // itself is dropped.
        equalizerController?.let {
            try {
                it.equalizer?.release()
                it.equalizer = null
                logInfo("均衡器资源已释放")
            } catch (e: Exception) {
                logError("释放均衡器资源失败: ${e.message}")
            }
        }
        equalizerController = null
        logInfo("均衡器资源已释放")
        // Stops any network load that is still running, so it cannot act on a player that has been
        // released.
        songDetailJob?.cancel()
        player?.release()
        player = null
    }
}
