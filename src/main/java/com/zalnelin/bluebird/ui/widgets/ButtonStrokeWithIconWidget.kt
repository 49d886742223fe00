/*
 * Constraint layout that inflates the stroke-with-icon layout and adds its root as a child;
 * callers reach the inner views through the public binding.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.ButtonStrokeWithIconBinding

class ButtonStrokeWithIconWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = ButtonStrokeWithIconBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }
}
