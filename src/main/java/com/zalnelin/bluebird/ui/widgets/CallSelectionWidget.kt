/*
 * Open constraint layout that inflates the call selection layout and adds its root as a child,
 * leaving subclasses and callers to work through binding.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.CallSelectionWidgetBinding

open class CallSelectionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    var binding: CallSelectionWidgetBinding

    init {
        binding = CallSelectionWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }
}
