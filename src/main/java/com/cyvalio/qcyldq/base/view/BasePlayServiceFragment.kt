/*
 * Ties the play service binding to the fragment's view: it binds in onViewCreated and releases in
 * onDestroyView, so a re-created view binds again and runs the hook again.
 */
package com.cyvalio.qcyldq.base.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cyvalio.music.base.service.PlayerBinder
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.dream.baselib.base.BaseFragment

/** A tab bound to the play service; [onPlayServiceReady] runs once it is bound. */
abstract class BasePlayServiceFragment<VB : ViewBinding> : BaseFragment<VB>() {
    @JvmField
    var playService: UgcpWySongPlayService? = null
    /**
     * Records whether bindService succeeded, so onDestroyView unbinds only a live binding;
     * unbinding a connection that is not bound throws.
     */
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of another type leaves playService null and skips the hook.
            val service = (binder as? PlayerBinder)?.getService() ?: return
            playService = service
            onPlayServiceReady(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            playService = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bound = requireContext().bindService(
            Intent(requireContext(), UgcpWySongPlayService::class.java), connection, Context.BIND_AUTO_CREATE
        )
    }

    override fun onDestroyView() {
        if (bound) requireContext().unbindService(connection)
        bound = false
        // Cleared here because unbinding does not call onServiceDisconnected, which would
        // otherwise leave the old service in the field.
        playService = null
        super.onDestroyView()
    }

    open fun onPlayServiceReady(playService: UgcpWySongPlayService) {}
}
