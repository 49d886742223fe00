/*
 * Function object that forwards each no-argument call to the held fragment's actionToCreateOrder.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class ActionToCreateOrderCallback(private val receiver: EasyRideFragment) : () -> Unit {
    override fun invoke() {
        receiver.actionToCreateOrder()
    }

}
