/*
 * Wraps a RideConfirmationFragment as a no-argument callable that runs its
 * handleInvalidPromoForCash method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleInvalidPromoForCashReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, RideConfirmationFragment::class.java, "handleInvalidPromoForCash", "handleInvalidPromoForCash()V", 0),
    Function0<Unit> {
    /**
     * Takes no input: the fragment that was bound when the reference was built is the only state
     * used.
     */
    override fun invoke() {
        (receiver as RideConfirmationFragment).handleInvalidPromoForCash()
    }
}
