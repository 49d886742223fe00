/*
 * Turns RideConfirmationFragment.handleTooltipEstimatedFare into a one-argument callable that
 * takes a nullable Int.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleTooltipEstimatedFareReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "handleTooltipEstimatedFare", "handleTooltipEstimatedFare(Ljava/lang/Integer;)V", 0),
    Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        (receiver as RideConfirmationFragment).handleTooltipEstimatedFare(integer)
    }
}
