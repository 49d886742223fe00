/*
 * Wraps the fragment's renderPageWhenPickupReady call as a no-argument callback.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

internal class RenderPageWhenPickupReadyAction(
    private val fragment: RideConfirmationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.renderPageWhenPickupReady()
    }
}
