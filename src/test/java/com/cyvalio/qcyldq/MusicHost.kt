package com.cyvalio.qcyldq

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.cyvalio.music.base.service.UgcpWySongDownloadService
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.dream.baselib.network.NetworkClient
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The app's host for tests: the music server of stubs/ on this machine, and the bound services. */
object MusicHost {
    val baseUrl: String by lazy {
        val server = ProcessBuilder("python3", File("stubs/server/music_server.py").absolutePath, "--port", "0")
            .redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        val port = server.inputStream.bufferedReader().readLine().substringAfter("listening on ").trim()
        "http://127.0.0.1:$port/"
    }

    /** Points the app at the server; call it before the application starts (in a companion init). */
    fun useServer() {
        System.setProperty(NetworkClient.BASE_URL_SETTING, baseUrl)
    }

    /** Creates both services and hands them to whoever binds them, as the system would. */
    fun startServices(): Pair<UgcpWySongPlayService, UgcpWySongDownloadService> {
        val app: Application = RuntimeEnvironment.getApplication()
        val play = Robolectric.buildService(UgcpWySongPlayService::class.java).create().get()
        val download = Robolectric.buildService(UgcpWySongDownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, UgcpWySongPlayService::class.java), play.onBind(Intent())
        )
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, UgcpWySongDownloadService::class.java), download.onBind(Intent())
        )
        return play to download
    }

    /** Runs the main looper until [done] holds, letting background work (network, database) finish. */
    fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
