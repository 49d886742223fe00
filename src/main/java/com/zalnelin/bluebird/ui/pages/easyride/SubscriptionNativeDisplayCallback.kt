/*
 * Function object that passes the list of NativeDisplayUnit, possibly empty, unchanged to the
 * fragment's handleSubscriptionAvailableNativeDisplay.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit

internal class SubscriptionNativeDisplayCallback(private val receiver: EasyRideFragment) : (List<NativeDisplayUnit>) -> Unit {
    override fun invoke(p1: List<NativeDisplayUnit>) {
        receiver.handleSubscriptionAvailableNativeDisplay(p1)
    }

}
