/*
 * Self-inflating ConstraintLayout showing one text line and one pin image; bind fills both and
 * wires a click callback, returning the widget for chaining.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.OrderInfoOutletWidgetBinding

class OrderInfoOutletWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    var binding: OrderInfoOutletWidgetBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToParent is false so the root is added exactly once, by the addView call below.
        binding = OrderInfoOutletWidgetBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun bind(imageRes: Int, description: String, onClicked: () -> Unit): OrderInfoOutletWidget {
        binding.tvInfoOutlet.setText(description)
        binding.ivInfoOutletPin.setImageResource(imageRes)
        // The click listener covers the whole widget and replaces any listener set by an earlier
        // bind.
        setOnClickListener { onClicked() }
        return this
    }
}
