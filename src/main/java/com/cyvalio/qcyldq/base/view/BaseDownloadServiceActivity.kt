/*
 * Binds to the download service for as long as the screen exists, keeps the binder's service in
 * downloadService, and lets subclasses queue songs through it.
 */
package com.cyvalio.qcyldq.base.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.viewbinding.ViewBinding
import com.dream.common.AppUtils
import com.cyvalio.music.base.service.UgcpWySongDownloadService
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.dream.baselib.base.BaseActivity

/** A screen bound to the download service, which it hands songs to download. */
abstract class BaseDownloadServiceActivity<VB : ViewBinding> : BaseActivity<VB>() {
    /**
     * Null until the binding connects, and again after the service process dies; a binder of
     * another type also leaves it null.
     */
    var downloadService: UgcpWySongDownloadService? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            downloadService = (binder as? UgcpWySongDownloadService.DownloadBinder)?.getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            downloadService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindService(Intent(this, UgcpWySongDownloadService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        unbindService(connection)
        super.onDestroy()
    }

    /** Queues the songs for download; the service is started so it goes on after this screen. */
    fun addToDownloadQueue(songs: List<DecorateNecmSongItem>) {
        startService(Intent(this, UgcpWySongDownloadService::class.java))
        // Songs are queued only once the service is bound; before that, the service is started but
        // nothing is queued. Only the song beans are passed, not the row flags.
        downloadService?.addToQueue(songs.map { it.necmSong })
    }

    fun showToast(msg: String) {
        AppUtils.toast(msg)
    }
}
