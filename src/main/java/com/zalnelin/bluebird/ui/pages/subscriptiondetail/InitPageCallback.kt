/*
 * Calling this no-argument function runs initPage on the held fragment.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

class InitPageCallback(private val fragment: SubscriptionDetailFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.initPage()
    }
}
