/*
 * Delegates to getSubscriptionListNativeDisplay, suspending until that call returns.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

suspend fun RideConfirmationViewModel.checkSubscriptionAndNativeDisplayWork() {
    getSubscriptionListNativeDisplay()
}
