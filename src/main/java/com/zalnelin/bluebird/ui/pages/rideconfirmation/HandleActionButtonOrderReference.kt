/*
 * Turns RideConfirmationFragment.handleActionButtonOrder into a one-argument callable that takes a
 * nullable Boolean.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleActionButtonOrderReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "handleActionButtonOrder", "handleActionButtonOrder(Ljava/lang/Boolean;)V", 0),
    Function1<Boolean?, Unit> {
    /**
     * The Boolean may be null; the descriptor uses the boxed java/lang/Boolean type, so null
     * reaches the fragment as it is.
     */
    override fun invoke(b: Boolean?) {
        (receiver as RideConfirmationFragment).handleActionButtonOrder(b)
    }
}
