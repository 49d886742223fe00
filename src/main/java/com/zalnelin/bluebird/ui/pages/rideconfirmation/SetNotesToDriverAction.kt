/*
 * Forwards entered text to the fragment's setNotesToDriver as a single-argument callback.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

internal class SetNotesToDriverAction(
    private val fragment: RideConfirmationFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.setNotesToDriver(text)
    }
}
