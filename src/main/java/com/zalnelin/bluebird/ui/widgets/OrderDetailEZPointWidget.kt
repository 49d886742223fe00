/*
 * A vertical container that hosts the EZ-point layout. setEZPoint writes the given point value,
 * followed by the title string and a period, into the obtained-points text.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.OrderDetailEzpointWidgetBinding

open class OrderDetailEZPointWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding: OrderDetailEzpointWidgetBinding

    init {
        orientation = VERTICAL

        binding = OrderDetailEzpointWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setEZPoint(point: String) {
        // For example, point "120" renders as "120 " + title + ".".
        binding.tvPointObtain.text = "$point ${context.getString(R.string.order_detail_ezpoint_title)}."
    }
}
