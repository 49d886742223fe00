/*
 * Function object that forwards each no-argument call to the fragment's
 * handleTaxiNumberUpdatedWithoutPromoOrSubsApplied.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class TaxiNumberUpdatedCallback(private val receiver: EasyRideFragment) : () -> Unit {
    override fun invoke() {
        receiver.handleTaxiNumberUpdatedWithoutPromoOrSubsApplied()
    }

}
