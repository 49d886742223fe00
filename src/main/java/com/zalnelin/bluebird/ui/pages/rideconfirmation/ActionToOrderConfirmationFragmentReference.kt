/*
 * Wraps a RideConfirmationFragment as a no-argument callable that runs its
 * actionToOrderConfirmationFragment method when invoked.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

private class ActionToOrderConfirmationFragmentReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, RideConfirmationFragment::class.java, "actionToOrderConfirmationFragment", "actionToOrderConfirmationFragment()V", 0),
    Function0<Unit> {
    /**
     * The receiver is cast on every call, so a receiver that is not a RideConfirmationFragment
     * throws ClassCastException here.
     */
    override fun invoke() {
        (receiver as RideConfirmationFragment).actionToOrderConfirmationFragment()
    }
}
