/*
 * Re-fetches corporate rules for the chosen method and pickup time, then hands the returned method
 * to the callback after the submitting state is cleared.
 */
package com.zalnelin.bluebird.ui.pages.paymentlist

import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import java.util.Date

suspend fun PaymentListViewModel.refreshPaymentBeforeServe(paymentMethod: PaymentMethod, pickupTime: Date?, onComplete: (PaymentMethod) -> Unit) {
    setLoading(false)
    val refreshedPaymentMethod = getCorporateRulesUseCase(paymentMethod, null, null, null, pickupTime, null)
    setSubmitting(false)
    onComplete(refreshedPaymentMethod)
}
