/*
 * Passes the list of AvailableSubscriptionResponse it receives to the fragment's
 * setupDataFromDeepLink without filtering or copying it first.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse

class SetupDataFromDeepLinkCallback(private val fragment: SubscriptionDetailFragment) :
    Function1<List<AvailableSubscriptionResponse>, Unit> {
    override fun invoke(p1: List<AvailableSubscriptionResponse>) {
        fragment.setupDataFromDeepLink(p1)
    }
}
