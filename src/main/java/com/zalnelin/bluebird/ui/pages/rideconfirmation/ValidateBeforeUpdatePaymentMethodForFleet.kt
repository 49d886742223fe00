/*
 * Forwards the four payment arguments, in the same order, to validateBeforeUpdatePaymentMethod and
 * does no checks of its own.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

// The fifth flag of validateBeforeUpdatePaymentMethod keeps its default value.
fun RideConfirmationViewModel.validateBeforeUpdatePaymentMethodForFleet(
    paymentMethod: PaymentMethod,
    isAllowPay: Boolean,
    recheckPayment: Boolean,
    isUpdatePayment: Boolean
) {
    validateBeforeUpdatePaymentMethod(
        paymentMethod,
        isAllowPay,
        recheckPayment,
        isUpdatePayment
    )
}
