/*
 * A compound view that inflates the need-help layout into itself and exposes the binding so
 * callers can reach its child views. It has no behaviour of its own.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.NeedHelpWidgetBinding

open class NeedHelpWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    var binding: NeedHelpWidgetBinding =
        NeedHelpWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

}
