/*
 * Inflates a trip summary layout and fills it from an MSTOrderTripInfoWidget by handing each bound
 * view's apply function to the widget's applyWidgetUI, with nested calls for the departure and
 * arrival legs.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo.MSTOrderTripInfoWidget
import com.zalnelin.bluebird.databinding.ShuttlePaymentTripSummaryWidgetBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ShuttlePaymentTripSummaryWidget @JvmOverloads constructor(context : Context, attrs : AttributeSet?=  null): LinearLayout(context,attrs){
    /**
     * Inflated with attachToRoot false, so the root joins this LinearLayout only through the
     * addView in init.
     */
    val binding = ShuttlePaymentTripSummaryWidgetBinding.inflate(LayoutInflater.from(context), this, false)
    init {
        addView(binding.root)
    }

    /**
     * Returns the binding, since apply yields its receiver; each empty lambda fills a slot this
     * layout has no view for, so that part is skipped.
     */
    fun applyUI(widget : MSTOrderTripInfoWidget) = binding.apply {
        with(widget){
            applyWidgetUI(
                root::applyUI,
                icCalendar::applyImageUI,
                tvDateTime::applyUI,
                tvDateTimeDescription::applyUI,
                { departure ->
                    departure.applyWidgetUI({},ivPickUp::applyImageUI,tvTime::applyUI,tvDate::applyUI,tvPickup::applyUI,{})
                },{ arrival ->
                    // The arrival leg only shows its icon and drop-off text
                    arrival.applyWidgetUI({},ivDropOff::applyImageUI,{},{},tvDropOff::applyUI,{})
                },
                icTicket::applyImageUI,
                tvTicketDescription::applyUI,
                tvTicketContact::applyUI
            )
        }
    }
}
