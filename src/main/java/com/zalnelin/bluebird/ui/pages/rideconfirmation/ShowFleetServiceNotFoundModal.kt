/*
 * Wraps RideConfirmationFragment.showFleetServiceNotFoundModal as a zero-argument function object
 * bound to one fragment, usable as a plain callback.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * showFleetServiceNotFoundModal()V.
 */
internal class ShowFleetServiceNotFoundModal(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        RideConfirmationFragment::class.java,
        "showFleetServiceNotFoundModal",
        "showFleetServiceNotFoundModal()V",
        0,
    ),
    Function0<Any?> {
    /**
     * Casting the Any-typed receiver fails with ClassCastException unless it is the fragment.
     */
    override fun invoke() {
        (receiver as RideConfirmationFragment).showFleetServiceNotFoundModal()
    }
}
