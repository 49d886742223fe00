/*
 * Forwards a PaymentMethod to the fragment's handlePaymentUpdated, and passes null through as it
 * is, so the fragment must handle null.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

class HandlePaymentUpdatedCallback(private val fragment: SubscriptionDetailFragment) :
    Function1<PaymentMethod?, Unit> {
    override fun invoke(p1: PaymentMethod?) {
        fragment.handlePaymentUpdated(p1)
    }
}
