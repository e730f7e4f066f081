/*
 * Binds the play service from onCreate to onDestroy, stores it in playService, and calls the
 * subclass hook each time a connection arrives.
 */
package com.cyvalio.qcyldq.base.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.viewbinding.ViewBinding
import com.cyvalio.music.base.service.PlayerBinder
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.dream.baselib.base.BaseActivity

/** A screen bound to the play service; [onPlayServiceReady] runs once it is bound. */
abstract class BasePlayServiceActivity<VB : ViewBinding> : BaseActivity<VB>() {
    /**
     * A plain field, so Java code and other screens read it directly; it is null before binding
     * and after a disconnect.
     */
    @JvmField
    var playService: UgcpWySongPlayService? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as? PlayerBinder)?.getService() ?: return
            playService = service
            // Runs again if the service reconnects after its process died, so the hook must cope
            // with repeat calls.
            onPlayServiceReady(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            playService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindService(Intent(this, UgcpWySongPlayService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        unbindService(connection)
        super.onDestroy()
    }

    open fun onPlayServiceReady(playService: UgcpWySongPlayService) {}
}
