/*
 * Function object that forwards each no-argument call to the fragment's checkingPromoValidation.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class CheckingPromoValidationCallback(private val receiver: EasyRideFragment) : () -> Unit {
    override fun invoke() {
        receiver.checkingPromoValidation()
    }

}
