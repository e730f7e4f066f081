/*
 * Hosts the main tabs under a bottom navigation bar. Younger mode is read from preferences once,
 * at creation; it hides the bar and hosts only the younger feed. All tab fragments are added to
 * one container in onCreate and afterwards only shown or hidden, never replaced, so each keeps its
 * state while hidden. Navigation item ids map to tab positions through tabIds.
 */
package com.cyvalio.qcyldq.model.home

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.cyvalio.app.model.feed.discover.Ugcp2DiscoverFragment
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.model.effect.Ugcp3EffectFragment
import com.cyvalio.qcyldq.model.feed.home.Ugcp1HomeFragment
import com.cyvalio.qcyldq.model.mine.Ugcp4MineFragment
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerFeedFragment
import com.dream.baselib.utils.PrefsUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import prefs.PrefKeys

/** The start: the home, discover, mine and effect tabs, or in younger mode the younger feed alone. */
class HomeActivity : AppCompatActivity() {
    /**
     * The order must match the non-younger tab list below, because an id's index here is the tab's
     * index there.
     */
    private val tabIds = intArrayOf(R.id.tab_home, R.id.tab_discover, R.id.tab_mine, R.id.tab_effect)
    private lateinit var tabs: List<Fragment>
    private lateinit var navigation: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val root = findViewById<ViewGroup>(R.id.home_root)
        ViewCompat.setOnApplyWindowInsetsListener(root, MultiCaseListener(root, 12))
        navigation = findViewById(R.id.home_navigation)
        val younger = PrefsUtils.getBoolean(PrefKeys.YOUNGER_MODE, false)
        navigation.isVisible = !younger
        tabs = if (younger) listOf(Ugcp5YoungerFeedFragment())
        else listOf(Ugcp1HomeFragment(), Ugcp2DiscoverFragment(), Ugcp4MineFragment(), Ugcp3EffectFragment())
        navigation.setOnItemSelectedListener { item ->
            showTab(tabIds.indexOf(item.itemId))
            true
        }
        // Every tab starts now, so each restores its settings (the effect tab its equalizer) at start.
        supportFragmentManager.beginTransaction().apply { tabs.forEach { add(R.id.home_container, it) } }.commitNow()
        // Hides every tab but the first. Without this, all the added fragments would show stacked
        // in the container.
        showTab(0)
    }

    /** Shows tab [index] (0 home, 1 discover, 2 mine, 3 effect), selecting it in the navigation. */
    fun switchFragment(index: Int) {
        // With the bar visible, setting selectedItemId fires the listener above, which calls
        // showTab. In younger mode the call goes straight to showTab, where only index 0 exists,
        // so other indices do nothing.
        if (navigation.isVisible && index in tabIds.indices) navigation.selectedItemId = tabIds[index] else showTab(index)
    }

    /** Shows tab [index] and hides the others. */
    private fun showTab(index: Int) {
        if (index !in tabs.indices) return
        supportFragmentManager.beginTransaction().apply {
            tabs.forEachIndexed { i, tab -> if (i == index) show(tab) else hide(tab) }
        }.commitNow()
    }
}
