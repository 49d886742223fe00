/*
 * Function object that forwards each no-argument call to the fragment's actionToTripPurposeModal,
 * the same target as TripPurposeModalCallback.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class PageTripPurposeModalCallback(private val receiver: EasyRideFragment) : () -> Unit {
    override fun invoke() {
        receiver.actionToTripPurposeModal()
    }

}
