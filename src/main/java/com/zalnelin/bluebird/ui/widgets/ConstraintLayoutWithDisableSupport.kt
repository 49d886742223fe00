package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

/**
 * A ConstraintLayout that can be shown disabled as a whole: setDisabled(true) disables it and every
 * view inside, dims it, and keeps touches from reaching its children.
 */
class ConstraintLayoutWithDisableSupport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var disabled = false

    fun setDisabled(isDisabled: Boolean) {
        disabled = isDisabled
        setEnabledDeep(this, !isDisabled)
        alpha = if (isDisabled) DISABLED_ALPHA else 1f
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = disabled || super.onInterceptTouchEvent(ev)

    private fun setEnabledDeep(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) view.children.forEach { setEnabledDeep(it, enabled) }
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
