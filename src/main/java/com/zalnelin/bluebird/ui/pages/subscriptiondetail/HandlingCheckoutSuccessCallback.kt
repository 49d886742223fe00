/*
 * Hands a SubscriptionCheckoutResponse to the fragment's handlingCheckoutSuccess, so a
 * function-typed result slot can reach the fragment.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import com.zalnelin.bluebird.data.subscription.response.SubscriptionCheckoutResponse

class HandlingCheckoutSuccessCallback(private val fragment: SubscriptionDetailFragment) :
    Function1<SubscriptionCheckoutResponse, Unit> {
    override fun invoke(p1: SubscriptionCheckoutResponse) {
        fragment.handlingCheckoutSuccess(p1)
    }
}
