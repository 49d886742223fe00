/*
 * Function object that passes the OrderDetail unchanged to the fragment's
 * actionToEasyRidePasscodeFragment.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import com.zalnelin.bluebird.data.order.models.OrderDetail

internal class PasscodeFragmentCallback(private val receiver: EasyRideFragment) : (OrderDetail) -> Unit {
    override fun invoke(p1: OrderDetail) {
        receiver.actionToEasyRidePasscodeFragment(p1)
    }

}
