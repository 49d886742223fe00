package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that can be shown disabled (the voucher cards): while disabled it keeps every
 * touch from its children and is drawn half transparent.
 */
class ConstraintLayoutWithDisableSupport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var isDisabled = false

    fun setDisabled(disabled: Boolean) {
        isDisabled = disabled
        alpha = if (disabled) 0.5f else 1f
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = isDisabled || super.onInterceptTouchEvent(ev)
}
