/*
 * Suspending extension that runs getSubscriptionListNativeDisplay on the view model and returns
 * nothing.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal suspend fun EasyRideViewModel.checkSubscriptionListNativeDisplay() {
    getSubscriptionListNativeDisplay()
}
