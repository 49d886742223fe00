/*
 * Function object that forwards each no-argument call to the fragment's handleBannerSubscription.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class BannerSubscriptionCallback(private val receiver: EasyRideFragment) : () -> Unit {
    override fun invoke() {
        receiver.handleBannerSubscription()
    }

}
