/*
 * Wraps a RideConfirmationFragment as a no-argument callable that runs its initPage method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

private class InitPageReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, RideConfirmationFragment::class.java, "initPage", "initPage()V", 0),
    Function0<Unit> {
    /**
     * The receiver is cast on each call; a receiver of the wrong type fails here.
     */
    override fun invoke() {
        (receiver as RideConfirmationFragment).initPage()
    }
}
