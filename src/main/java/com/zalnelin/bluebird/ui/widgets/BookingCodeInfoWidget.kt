/*
 * Shows an order's booking code and forwards taps on the location button to the widget's Action
 * listener. onCreate inflates the binding and adds it to the widget. onBind and bindText both read
 * the lateinit binding, so onCreate must run before either one, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.BookingCodeInfoWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget

class BookingCodeInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<BookingCodeInfoWidget, OrderDetail, BookingCodeInfoWidget.Action>(context, attrs) {
    lateinit var binding: BookingCodeInfoWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = BookingCodeInfoWidgetBinding.inflate(
            layoutInflater,
            this,
            false
        )

        addView(binding.root)
    }

    override fun onBind(widgetData: OrderDetail) = apply {
        binding.run {
            // The externalOrderIdGb value is shown when it is non-null; otherwise the text falls
            // back to externalOrderId.
            tvBookingCode.text = (widgetData.externalOrderIdGb ?: widgetData.externalOrderId)

            // The listener keeps the widgetData from this bind call. If action is null, the safe
            // call makes a tap do nothing.
            btnLocationInfo.setOnClickListener {
                this@BookingCodeInfoWidget.action?.onSeeCounterClick(widgetData)
            }
        }
    }

    /**
     * Replaces the button label with a string resource and returns the widget so calls can be
     * chained.
     */
    fun bindText(@StringRes textRes: Int) = apply {
        binding.btnLocationInfo.text = context.getString(textRes)
    }

    interface Action {
        fun onSeeCounterClick(orderDetail: OrderDetail)
    }
}
