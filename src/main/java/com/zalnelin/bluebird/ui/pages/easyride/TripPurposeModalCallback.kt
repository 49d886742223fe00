/*
 * Function object that forwards each no-argument call to the fragment's actionToTripPurposeModal,
 * as PageTripPurposeModalCallback does.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class TripPurposeModalCallback(private val receiver: EasyRideFragment) : () -> Unit {
    override fun invoke() {
        receiver.actionToTripPurposeModal()
    }

}
