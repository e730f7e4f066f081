/*
 * A ConstraintLayout that inflates the common title layout into itself as it is built.
 * JvmOverloads provides the two-argument constructor that XML inflation calls.
 */
package com.dream.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dream.common.databinding.CommonTitleViewBinding

/** The common title bar: a back icon and a title. */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    init {
        CommonTitleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
