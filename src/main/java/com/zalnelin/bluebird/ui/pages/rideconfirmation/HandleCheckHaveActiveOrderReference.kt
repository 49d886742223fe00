/*
 * Turns RideConfirmationFragment.handleCheckHaveActiveOrder into a one-argument callable that
 * takes an Int.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleCheckHaveActiveOrderReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "handleCheckHaveActiveOrder", "handleCheckHaveActiveOrder(I)V", 0),
    Function1<Int, Unit> {
    override fun invoke(i: Int) {
        (receiver as RideConfirmationFragment).handleCheckHaveActiveOrder(i)
    }
}
