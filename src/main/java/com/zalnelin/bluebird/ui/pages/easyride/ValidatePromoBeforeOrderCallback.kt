/*
 * Function object that forwards each no-argument call to the fragment's
 * actionToValidatePromoBeforeOrder.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class ValidatePromoBeforeOrderCallback(private val receiver: EasyRideFragment) : () -> Unit {
    override fun invoke() {
        receiver.actionToValidatePromoBeforeOrder()
    }

}
