package com.cyvalio.qcyldq

import android.view.ViewGroup
import android.widget.TextView
import com.cyvalio.qcyldq.base.view.popup.UgcpConfirmPopup
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerOpenInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmPopupTest {
    private val activity = Robolectric.buildActivity(Ugcp5YoungerOpenInputActivity::class.java).setup().get()
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)

    private fun popup() = UgcpConfirmPopup(activity).apply {
        setTitle("温馨提示")
        setContent("是否清空当前播放列表？")
        setLeftText("取消")
        setRightText("确认")
    }

    @Test
    fun showsOverTheActivityAndRunsTheButtonWithAnAction() {
        var confirmed = false
        val popup = popup().apply { setOnRightClickListener { confirmed = true } }
        popup.show()
        assertEquals(popup, content.getChildAt(content.childCount - 1))
        assertEquals("是否清空当前播放列表？", popup.findViewById<TextView>(R.id.confirm_text).text)

        popup.findViewById<TextView>(R.id.confirm_submit_text).performClick()
        assertTrue(confirmed)
        assertFalse(popup.isShow)
    }

    @Test
    fun aButtonWithoutActionCancels() {
        var cancelled = false
        val popup = popup().apply { cancelListener = com.cyvalio.qcyldq.model.feed.home.activity.PopupCancelListener { cancelled = true } }
        popup.show()
        popup.findViewById<TextView>(R.id.confirm_cancel_text).performClick()
        assertTrue(cancelled)
        assertFalse(popup.isShow)
    }
}
