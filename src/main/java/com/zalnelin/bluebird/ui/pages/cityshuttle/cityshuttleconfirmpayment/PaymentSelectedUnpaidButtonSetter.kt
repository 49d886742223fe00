/*
 * Callable object that writes each unpaid payment button widget it receives into the given
 * ProLiveData. Unlike the holders used by the counter setters, this holder's type is non-null.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidPaymentButton.MSTUnpaidPaymentButtonWidget
import com.zalnelin.bluebird.utils.ProLiveData

internal class PaymentSelectedUnpaidButtonSetter(
    private val receiver: ProLiveData<MSTUnpaidPaymentButtonWidget>
) : (MSTUnpaidPaymentButtonWidget) -> Unit {
    override fun invoke(it: MSTUnpaidPaymentButtonWidget) {
        receiver.set(it)
    }
}
