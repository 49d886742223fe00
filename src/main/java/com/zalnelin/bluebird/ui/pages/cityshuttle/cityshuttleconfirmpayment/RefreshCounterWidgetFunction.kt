/*
 * Hands each unpaid order counter widget it receives to the fragment's refreshCounterWidget, and
 * holds no state beyond the fragment reference.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterWidget

internal class RefreshCounterWidgetFunction(private val fragment: CityShuttleConfirmPaymentFragment) : (MSTUnpaidOrderCounterWidget) -> Unit by {
    fragment.refreshCounterWidget(it)
}
