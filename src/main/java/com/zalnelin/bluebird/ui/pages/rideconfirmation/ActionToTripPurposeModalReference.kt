/*
 * Wraps a RideConfirmationFragment as a no-argument callable that runs its
 * actionToTripPurposeModal method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The target takes one boolean (Z in the descriptor) but the arity is 0, so the adapted reference
 * lets that parameter keep its default value.
 */
private class ActionToTripPurposeModalReference(receiver: Any?) :
    AdaptedFunctionReference(0, receiver, RideConfirmationFragment::class.java, "actionToTripPurposeModal", "actionToTripPurposeModal(Z)V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as RideConfirmationFragment).actionToTripPurposeModal()
    }
}
