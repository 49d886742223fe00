/*
 * Callable object that turns each GetUnpaidOrderDetailParam it receives into a call to the view
 * model's getUnpaidOrderDetail, passing that same parameter.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.GetUnpaidOrderDetailParam

internal class InitPageUnpaidDetailLoader(
    private val receiver: CityShuttleConfirmPaymentViewModel
) : (GetUnpaidOrderDetailParam) -> Unit {
    override fun invoke(it: GetUnpaidOrderDetailParam) {
        receiver.getUnpaidOrderDetail(it)
    }
}
