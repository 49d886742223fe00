/*
 * Wraps validateBeforeUpdatePaymentMethod as a four-argument function, forwarding the payment
 * method and the MasterPass, GoPay native and credit card readiness flags in the same order.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

internal class ValidatePaymentMethod(
    private val viewModel: EasyRideViewModel
) :
    Function4<PaymentMethod, Boolean, Boolean, Boolean, Unit> {
    override fun invoke(
        method: PaymentMethod,
        isMasterPassReadyToUse: Boolean,
        isGopayNativeReadyToUse: Boolean,
        isCreditCardReadyToUse: Boolean
    ) {
        return viewModel.validateBeforeUpdatePaymentMethod(
            method,
            isMasterPassReadyToUse,
            isGopayNativeReadyToUse,
            isCreditCardReadyToUse
        )
    }
}
