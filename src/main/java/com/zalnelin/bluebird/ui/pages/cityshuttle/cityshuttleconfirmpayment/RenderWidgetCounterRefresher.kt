/*
 * Turns the fragment's refreshCounterWidget method into a one-argument function, forwarding each
 * MSTUnpaidOrderCounterWidget it receives to that fragment unchanged.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterWidget

internal class RenderWidgetCounterRefresher(private val receiver: CityShuttleConfirmPaymentFragment) : (MSTUnpaidOrderCounterWidget) -> Unit {
    override
    fun invoke(counterWidget: MSTUnpaidOrderCounterWidget) {

        receiver.refreshCounterWidget(counterWidget)
    }
}
