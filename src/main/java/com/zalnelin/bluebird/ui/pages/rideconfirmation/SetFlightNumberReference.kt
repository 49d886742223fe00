/*
 * Adapts RideConfirmationFragment.setFlightNumber into a one-argument callable that takes a
 * non-null String.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

private class SetFlightNumberReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "setFlightNumber", "setFlightNumber(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    /**
     * The String is passed on unchanged. Any checks on an empty value or on its format happen
     * inside setFlightNumber, not here.
     */
    override fun invoke(p0: String) {
        (receiver as RideConfirmationFragment).setFlightNumber(p0)
    }
}
