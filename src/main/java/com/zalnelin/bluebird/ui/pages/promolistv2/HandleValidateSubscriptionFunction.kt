/*
 * Forwards each list of SubscriptionDiscountResponse unchanged to the fragment's
 * handleValidateSubscription, so that method can be passed as a Function1 callback.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import com.zalnelin.bluebird.data.subscription.response.SubscriptionDiscountResponse

internal class HandleValidateSubscriptionFunction(private val thisFragment: PromoListV2Fragment) :
    Function1<List<SubscriptionDiscountResponse>, Unit> {
    override fun invoke(subscriptions: List<SubscriptionDiscountResponse>) {
        thisFragment.handleValidateSubscription(subscriptions)
    }
}
