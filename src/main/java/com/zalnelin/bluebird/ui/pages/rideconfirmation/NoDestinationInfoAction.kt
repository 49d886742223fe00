/*
 * Adapts the fragment's onNoDestinationInfo handler into a no-argument callback function.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

internal class NoDestinationInfoAction(
    private val fragment: RideConfirmationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onNoDestinationInfo()
    }
}
