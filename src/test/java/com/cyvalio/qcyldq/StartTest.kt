/*
 * Builds HomeActivity after a database reset and a service start, then waits until the home
 * fragment's recommend list holds 4 items and has rows laid out. It then walks the window's view
 * tree for visible text and draws the window into a bitmap. The assertion ties the two together:
 * the first recommendation's name must be among the visible texts.
 */
package com.cyvalio.qcyldq

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvalio.qcyldq.model.feed.home.Ugcp1HomeFragment
import com.cyvalio.qcyldq.model.home.HomeActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): `mvn -B test -Dtest=StartTest` launches the manifest's launcher activity with
 * the music server running, prints the texts its first screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    init {
        MusicHost.freshDatabase()
    }

    /**
     * Depth-first walk: a view that is not shown cuts off its whole subtree, blank texts are
     * dropped, and any other leaf adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherOpensTheHomeTab() {
        MusicHost.startServices()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<Ugcp1HomeFragment>().single()
        // Both items and a laid-out row are required, so the texts and the drawing include the
        // list.
        MusicHost.waitFor { home.recommendAdapter.items.size == 4 && home.binding.recommendList.childCount > 0 }

        val screen = activity.window.decorView
        println("First screen:\n" + texts(screen).joinToString("\n") { "  $it" })
        assertTrue(home.recommendAdapter.items[0].necmSong.name in texts(screen))
        // Native graphics mode makes draw produce real pixels, and the bitmap is the size of the
        // whole window.
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
