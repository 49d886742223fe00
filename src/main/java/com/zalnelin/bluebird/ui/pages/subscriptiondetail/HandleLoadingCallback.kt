/*
 * Forwards a loading flag, true or false, to the fragment's handleLoading.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

class HandleLoadingCallback(private val fragment: SubscriptionDetailFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.handleLoading(p1)
    }
}
