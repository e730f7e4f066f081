/*
 * A rounded image view that always lays out square, because it passes the width spec in as the
 * height spec, so its height follows the width the parent allows.
 */
package com.cyvalio.qcyldq.model.feed.discover.widget

import android.content.Context
import android.util.AttributeSet
import com.makeramen.roundedimageview.RoundedImageView

class Ugcp2SquareRoundedImageView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec) // 宽高都用 widthMeasureSpec 实现宽高一致
    }
}
