/*
 * Function object that passes a nullable Boolean unchanged to the fragment's
 * handleTaxiNumberValidation.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class TaxiNumberValidationCallback(private val receiver: EasyRideFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        receiver.handleTaxiNumberValidation(p1)
    }

}
