/*
 * A vertical LinearLayout that inflates its generated binding and adds the root to itself. A
 * static helper sets the passcode text, passing the nullable string through orDash first.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalnelin.bluebird.databinding.BigPasscodeWidgetBinding
import com.zalnelin.bluebird.utils.extension.orDash

class BigPasscodeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    object WidgetBindingAdapter {
        @JvmStatic
        fun initialize(view: BigPasscodeWidget, data: String?) = view.binding.run {
            passcode.text = data.orDash()
        }
    }

    var binding: BigPasscodeWidgetBinding

    init {
        orientation = VERTICAL

        // Inflating with attachToParent false and then calling addView attaches the root exactly
        // once.
        binding = BigPasscodeWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        addView(binding.root)
    }
}
