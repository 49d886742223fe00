/*
 * Wraps actionToValidatePromoBeforeOrder on the fragment as a no-argument callback.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

internal class ValidatePromoAction(
    private val fragment: RideConfirmationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.actionToValidatePromoBeforeOrder()
    }
}
