/*
 * Robolectric tests for the sound-effect tab: the equalizer switch, the style presets, dragging
 * the band curve, and the bass and virtualizer knobs. Each test first makes a bundled song ready
 * on a fresh play service. effect() then opens that tab inside HomeActivity. Results are checked
 * on the play service's settings, on log lines and on the stored preferences. The last preset test
 * restarts the service to show that the saved curve is reloaded.
 */
package com.cyvalio.qcyldq

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvalio.music.base.net.NetVM
import com.cyvalio.music.base.service.PlayState
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.model.effect.Ugcp3EffectFragment
import com.cyvalio.qcyldq.model.effect.widget.EffectStylePopup
import com.cyvalio.qcyldq.model.home.HomeActivity
import com.dream.baselib.utils.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import prefs.PrefKeys

@RunWith(RobolectricTestRunner::class)
class EffectTabTest {
    init {
        MusicHost.freshDatabase()
    }

    private lateinit var play: UgcpWySongPlayService

    @Before
    fun playASong() {
        play = MusicHost.startServices().first
        PrefsUtils.put(false, PrefKeys.KEY_SHOW_YOUNGER_POPUP)
        play.setPlaylist(0, NetVM().generateAssetSong().take(1))
        MusicHost.waitFor { play.playbackStateLiveData.value == PlayState.READY }
    }

    /**
     * Index 3 of switchFragment is the effect tab. It waits for the service to be bound and for
     * the layout to have a height, because drags use real coordinates.
     */
    private fun effect(): Ugcp3EffectFragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.switchFragment(3)
        val effect = activity.supportFragmentManager.fragments.filterIsInstance<Ugcp3EffectFragment>().single()
        MusicHost.waitFor { effect.playService != null && effect.binding.root.height > 0 }
        return effect
    }

    /**
     * Down at the start point, then move and up at the end point, all with one timestamp; the
     * views react to the positions only.
     */
    private fun View.drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, toX, toY, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, toX, toY, 0))
    }

    @Test
    fun theSwitchTurnsTheEqualizerOnAndIsRemembered() {
        val effect = effect()
        assertFalse(effect.binding.switchButton.isChecked)
        effect.binding.switchButton.performClick()
        MusicHost.waitFor { play.equalizerToggleData.value == true }
        assertTrue(PrefsUtils.getBoolean(PrefKeys.ENABLED, false))
        // A second activity's tab reads the saved switch state back as checked.
        assertTrue(effect().binding.switchButton.isChecked)
    }

    @Test
    fun aPresetAppliesItsBandsAndACustomCurveComesBackAfterARestart() {
        val effect = effect()
        effect.binding.switchButton.performClick()
        effect.binding.titleText.performClick()
        val popup = effect.requireActivity().popups<EffectStylePopup>().single()
        val styles = popup.findViewById<RecyclerView>(R.id.recycler_view)
        // Row 1 is the second style, 流行, whose first band is 4.
        styles.row(1).performClick()
        assertEquals(4f, play.equalizerSettings.band0)
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("均衡器设置已应用: [4.0") })
        assertEquals("流行", effect.binding.titleText.text)
        assertEquals(1, PrefsUtils.getInt(PrefKeys.STYLE_POS))

        val curve = effect.binding.equalizerView
        // Dragging at x = 1 from half height to the top lifts the leftmost band to 12, the highest
        // value checked here, and the curve is saved as JSON.
        curve.drag(1f, curve.height / 2f, 1f, 0f)
        assertEquals(12f, play.equalizerSettings.band0)
        assertTrue(PrefsUtils.getString(PrefKeys.EQUALIZER_JSON).contains("\"band0\":12.0"))

        // A restart (a new play service, with flat bands) restores the curve before 音效 is opened.
        PrefsUtils.put(0, PrefKeys.STYLE_POS)
        play = MusicHost.startServices().first
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Opening the home screen alone must push band0 = 12 into the new service before the
        // effect tab is shown.
        MusicHost.waitFor { play.equalizerSettings.band0 == 12f }
    }

    @Test
    fun theKnobsSetBassBoostAndVirtualizer() {
        val effect = effect()
        val bass = effect.binding.leftKnob
        // A full drag from the bottom edge to the top sets the bass boost to its maximum of 1.
        bass.drag(1f, bass.height.toFloat(), 1f, 0f)
        assertEquals(1f, play.bassBoostStrength)
        val virtualizer = effect.binding.rightKnob
        virtualizer.drag(1f, virtualizer.height.toFloat(), 1f, virtualizer.height / 2f)
        // Virtualizer strength is the knob's state divided by 27. A half drag lands in the middle;
        // for example, state 13 gives about 0.48.
        assertEquals(virtualizer.getState() / 27f, play.virtualizerStrength)
        assertTrue(play.virtualizerStrength in 0.3f..0.7f)
    }
}
