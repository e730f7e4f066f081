/*
 * Test support shared by every suite. Loading the object makes sure the stub music server is
 * reachable at the address the app reads from its base-URL property. freshDatabase() drops the
 * app's single database instance so each test class starts empty. startServices() builds the play
 * and download services and registers their binders, so that activity bind requests receive them.
 * waitFor() drives the main looper and clock step by step, and the row, likes and popups helpers
 * build their checks on it.
 */
package com.cyvalio.qcyldq

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvalio.music.base.service.UgcpWySongDownloadService
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.databse.AppDatabase
import com.cyvalio.qcyldq.base.databse.repo.LikeRepository
import com.dream.baselib.network.NetworkClient
import java.io.File
import java.net.Socket
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's host for tests: the music server of stubs/ on this machine, at the address the build's
 * music.server setting gives the app, and the services bound as the system would bind them.
 */
object MusicHost {
    init {
        // Host and port come from the same system property the app's network client reads.
        val address = URI(System.getProperty(NetworkClient.BASE_URL_SETTING))
        // A successful connection means a server is already listening, so no second one is
        // started.
        if (runCatching { Socket(address.host, address.port).close() }.isFailure) {
            val server = ProcessBuilder("python3", File("stubs/server/music_server.py").absolutePath, "--port", "${address.port}")
                .redirectErrorStream(true).start()
            // The shutdown hook stops the server when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            // Blocks until the server prints its first line, so no test sends a request before it
            // is ready.
            server.inputStream.bufferedReader().readLine()
        }
    }

    /** Starts the next test on a database of its own (the app keeps one instance per process). */
    fun freshDatabase() {
        // The static field is set to null by reflection, so the app's next database request builds
        // a new instance. The field name must match the one in AppDatabase.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Creates both services and hands them to whoever binds them. */
    fun startServices(): Pair<UgcpWySongPlayService, UgcpWySongDownloadService> {
        val app: Application = RuntimeEnvironment.getApplication()
        val play = Robolectric.buildService(UgcpWySongPlayService::class.java).create().get()
        val download = Robolectric.buildService(UgcpWySongDownloadService::class.java).create().get()
        // Each binder is registered for an intent naming its service class, so bindService for
        // that component connects to these instances.
        listOf(play, download).forEach {
            val intent = Intent(app, it.javaClass)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, it.onBind(intent))
        }
        return play to download
    }

    /**
     * Lets the app's clock and main looper run on, while background work (network, database, the
     * player's thread) goes on in real time, until [done] holds. Queued tasks run one at a time with
     * a check after each, so a state as short as a looping song's play is seen. Nothing runs on the
     * main looper between the check that holds and the return.
     */
    fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // The deadline is in real time, because background threads run on the real clock.
        val end = System.currentTimeMillis() + timeoutMillis
        val main = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            if (done()) return
            // When the looper is idle, both the shadow clock and the real clock move on 10 ms,
            // giving delayed tasks and background threads time. Otherwise exactly one task runs
            // before the condition is checked again.
            if (main.isIdle) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            } else {
                main.runOneTask()
            }
        }
        // Thrown as an AssertionError, so a timeout fails the test like any other failed check.
        throw AssertionError("timed out")
    }
}

/** The row at [position], once the list has laid it out. */
fun RecyclerView.row(position: Int): View {
    // Waits until the row has a view holder, because rows are laid out on the main looper after
    // the data arrives.
    MusicHost.waitFor { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The wyIds of the stored likes. */
fun likes() = runBlocking { LikeRepository().getAllLikes().map { it.wyId } }

/** The popups of type [T] shown over this activity's content, the newest last. */
inline fun <reified T : View> Activity.popups(): List<T> = findViewById<ViewGroup>(android.R.id.content).let { content ->
    (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>()
}
