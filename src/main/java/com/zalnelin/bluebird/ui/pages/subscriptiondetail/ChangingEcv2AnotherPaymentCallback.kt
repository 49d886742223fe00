/*
 * Calling this no-argument function runs handlingChangingECV2AnotherPayment on the held
 * SubscriptionDetailFragment.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

class ChangingEcv2AnotherPaymentCallback(private val fragment: SubscriptionDetailFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.handlingChangingECV2AnotherPayment()
    }
}
