package com.cyvalio.qcyldq

import com.cyvalio.qcyldq.model.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    init {
        MusicHost.freshDatabase()
    }

    @Test
    fun launcherOpensTheHomeTab() {
        MusicHost.startServices()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.isNotEmpty())
    }
}
