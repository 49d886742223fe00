package com.zalnelin.bluebird.ui.pages.subscriptiondetail

/**
 * Zero-argument function form of refreshPage for places that take a callback.
 */
class RefreshPageCallback(private val fragment: SubscriptionDetailFragment) : Function0<Unit> {
    override fun invoke() {
        // Uses the default argument of refreshPage
        fragment.refreshPage()
    }
}
