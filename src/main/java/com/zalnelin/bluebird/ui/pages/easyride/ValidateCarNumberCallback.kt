/*
 * Function object that passes a string, a flag and a string, unchanged and in that order, to the
 * view model's onValidateCarNumber.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class ValidateCarNumberCallback(private val receiver: EasyRideViewModel) : (String, Boolean, String) -> Unit {
    override fun invoke(p1: String, p2: Boolean, p3: String) {
        receiver.onValidateCarNumber(p1, p2, p3)
    }

}
