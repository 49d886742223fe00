/*
 * Calling this no-argument function runs handleAfterPaymentAdded on the held fragment.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

class HandleAfterPaymentAddedCallback(private val fragment: SubscriptionDetailFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.handleAfterPaymentAdded()
    }
}
