/*
 * A centred dialog whose texts and button actions are set through the setters before it is built;
 * onCreate then copies them onto the layout's views, so a setter called after that changes nothing
 * on screen. Both buttons go through onButton, the one place that chooses between running an
 * action and reporting a cancel.
 */
package com.cyvalio.qcyldq.base.view.popup

import android.content.Context
import android.widget.TextView
import com.cyvalio.qcyldq.R
import com.cyvalio.qcyldq.databinding.UgcpPopupConfirmBinding
import com.cyvalio.qcyldq.model.feed.home.activity.PopupCancelListener
import com.lxj.xpopup.core.CenterPopupView

/**
 * A title, a message and two buttons. A button closes the popup and runs its action; a button
 * without one counts as cancelling and tells [cancelListener].
 */
class UgcpConfirmPopup(context: Context) : CenterPopupView(context) {
    private var title = ""
    private var content = ""
    /**
     * Defaults shown when setLeftText or setRightText is never called.
     */
    private var leftText = "取消"
    private var rightText = "确认"
    private var onLeftClick: (() -> Unit)? = null
    private var onRightClick: (() -> Unit)? = null
    /**
     * Public and may stay null, in which case a button with no action just closes the popup.
     */
    var cancelListener: PopupCancelListener? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setLeftText(text: String) {
        leftText = text
    }

    fun setRightText(text: String) {
        rightText = text
    }

    fun setOnLeftClickListener(action: () -> Unit) {
        onLeftClick = action
    }

    fun setOnRightClickListener(action: () -> Unit) {
        onRightClick = action
    }

    override fun getImplLayoutId() = R.layout.ugcp_popup_confirm

    override fun onCreate() {
        val root = UgcpPopupConfirmBinding.bind(popupContentView).root
        root.findViewById<TextView>(R.id.confirm_title_text).text = title
        root.findViewById<TextView>(R.id.confirm_text).text = content
        root.findViewById<TextView>(R.id.confirm_cancel_text).apply {
            text = leftText
            setOnClickListener { onButton(onLeftClick) }
        }
        root.findViewById<TextView>(R.id.confirm_submit_text).apply {
            text = rightText
            setOnClickListener { onButton(onRightClick) }
        }
    }

    private fun onButton(action: (() -> Unit)?) {
        dismiss()
        // dismiss() runs before either branch, so the popup closes even if the action throws.
        // Example: with no setOnLeftClickListener call, the left button finds onLeftClick null and
        // calls onCancel instead.
        if (action != null) action() else cancelListener?.onCancel()
    }
}
