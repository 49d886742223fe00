/*
 * Wraps RideConfirmationFragment.actionToTripPurposeModal as a zero-argument function object bound
 * to one fragment, usable as a plain callback.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * actionToTripPurposeModal(Z)V;
 */
internal class ActionToTripPurposeModal(receiver: Any) :
    AdaptedFunctionReference(
        0,
        receiver,
        RideConfirmationFragment::class.java,
        "actionToTripPurposeModal",
        "actionToTripPurposeModal(Z)V",
        0,
    ),
    Function0<Any?> {
    /**
     * The descriptor names a boolean parameter, but arity is 0 and invoke calls the fragment
     * method with no argument.
     */
    override fun invoke() {
        (receiver as RideConfirmationFragment).actionToTripPurposeModal()
    }
}
