/*
 * A vertical LinearLayout that inflates its layout, swaps in HomeFragment.covidTitle as the
 * message when that title is non-empty, and lets callers attach a tap action in a chainable way.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalnelin.bluebird.databinding.CovidTongueWidgetBinding
import com.zalnelin.bluebird.ui.pages.home.HomeFragment

open class CovidTongueWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding: CovidTongueWidgetBinding

    init {
        orientation = VERTICAL
        binding = CovidTongueWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        // Read once at construction; an empty title keeps the layout's own text, and later changes
        // to the title do not update this widget.
        if (HomeFragment.covidTitle.isNotEmpty()) {
            binding.tvTongueNotificationMessage.text = HomeFragment.covidTitle
        }
        addView(binding.root)
    }

    /**
     * Each call replaces the previous click listener and returns this widget for chaining.
     */
    fun setOnTapListener(onTapListener: () -> Unit): CovidTongueWidget {
        binding.clTongueCovidProtocol.setOnClickListener {
            onTapListener.invoke()
        }
        return this
    }
}
