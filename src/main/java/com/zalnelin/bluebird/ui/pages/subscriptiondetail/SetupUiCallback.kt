/*
 * Hands a MySubscription to the fragment's setupUI, so a function-typed slot can trigger UI setup.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import com.zalnelin.bluebird.domain.subscription.models.MySubscription

class SetupUiCallback(private val fragment: SubscriptionDetailFragment) :
    Function1<MySubscription, Unit> {
    override fun invoke(p1: MySubscription) {
        fragment.setupUI(p1)
    }
}
