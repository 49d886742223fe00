/*
 * Function object that passes the chosen SupportedPaymentMethod, which is never null here,
 * unchanged to the fragment's onPaymentMethodSelected.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod

internal class PaymentMethodSelectedCallback(private val receiver: EasyRideFragment) : (SupportedPaymentMethod) -> Unit {
    override fun invoke(p1: SupportedPaymentMethod) {
        receiver.onPaymentMethodSelected(p1)
    }

}
