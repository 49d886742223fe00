/*
 * Calling this no-argument function runs handlePaymentEligible on the held fragment.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

class HandlePaymentEligibleCallback(private val fragment: SubscriptionDetailFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.handlePaymentEligible()
    }
}
