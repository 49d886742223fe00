/*
 * Adapts the view model's validateBeforeUpdatePaymentMethod to a four-argument function, passing
 * the payment method and its three flags through unchanged and in the same order.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

internal class DeliveryConfirmationPaymentValidator(
    private val receiver: DeliveryConfirmationViewModel
) : (PaymentMethod, Boolean, Boolean, Boolean) -> Unit {

    override fun invoke(
        paymentMethod: PaymentMethod,
        isChangePaymentMethod: Boolean,
        isChangeFleetList: Boolean,
        flag: Boolean
    ) {
        receiver.validateBeforeUpdatePaymentMethod(paymentMethod, isChangePaymentMethod, isChangeFleetList, flag)
    }
}
