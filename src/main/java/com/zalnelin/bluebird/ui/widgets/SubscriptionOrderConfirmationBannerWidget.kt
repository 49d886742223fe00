/*
 * A vertical LinearLayout that inflates its banner layout at construction and exposes the binding
 * for callers to fill.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalnelin.bluebird.databinding.SubscriptionOrderConfirmationBannerWidgetBinding

open class SubscriptionOrderConfirmationBannerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var binding: SubscriptionOrderConfirmationBannerWidgetBinding

    init {
        orientation = VERTICAL
        // The root is inflated unattached and then added by the next line. Inflating with attach
        // set to true would make that addView throw, because the view would already have a parent.
        binding = SubscriptionOrderConfirmationBannerWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

    }


}
