/*
 * Callable object that passes each remaining-seconds value it receives to the view model's
 * runCounterWidget.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

internal class UnpaidOrderDetailCounterRef(
    private val receiver: CityShuttleConfirmPaymentViewModel
) : (Long) -> Unit {
    override fun invoke(remainingSecond: Long) {
        receiver.runCounterWidget(remainingSecond)
    }
}
