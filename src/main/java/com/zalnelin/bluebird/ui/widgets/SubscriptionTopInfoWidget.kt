/*
 * Fills a subscription header from a Param: title, description, voucher count and an expiry date.
 * The label shown for the date depends on whether the subscription has already been purchased.
 * Because binding is lateinit, onCreate must run before onBind, or reading binding throws.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SubscriptionTopInfoWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget

open class SubscriptionTopInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseWidget<SubscriptionTopInfoWidget, SubscriptionTopInfoWidget.Param, Any>(
    context, attrs
) {

    lateinit var binding: SubscriptionTopInfoWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = SubscriptionTopInfoWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: Param): SubscriptionTopInfoWidget = binding.run {
        tvTitle.text = widgetData.title
        tvDescription.text = widgetData.description
        // The count is passed as text into the format resource. With the default totalVoucher of
        // 0, the placeholder receives "0".
        tvVoucher.text =
            context.getString(R.string.subscription_top_info_widget_voucher, widgetData.totalVoucher.toString())
        tvExpiryDate.text = widgetData.date

        // isBeforePurchase defaults to false, so the after-purchase label is shown unless the
        // caller sets it.
        if (widgetData.isBeforePurchase) {
            tvExpiryDateTitle.text = context.getString(R.string.subscription_top_info_widget_title_expiry_before_purchase)

        } else {
            tvExpiryDateTitle.text = context.getString(R.string.subscription_top_info_widget_title_expiry_after_purchase)
        }

        // Inside run the receiver is the binding, so the widget is returned explicitly.
        this@SubscriptionTopInfoWidget
    }


    /**
     * Every field has a default, so Param() is valid. Null text fields leave their views showing
     * empty text.
     */
    data class Param constructor(
        val title: String? = null,
        val description: String? = null,
        val totalVoucher: Int? = 0,
        val date: String? = null,
        val isBeforePurchase: Boolean = false
    )
}
