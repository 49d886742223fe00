/*
 * Wraps RideConfirmationFragment.actionToModalDonate as a zero-argument function object bound to
 * one fragment, usable as a plain callback.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * actionToModalDonate()V.
 */
internal class ActionToModalDonate(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        RideConfirmationFragment::class.java,
        "actionToModalDonate",
        "actionToModalDonate()V",
        0,
    ),
    Function0<Any?> {
    /**
     * Casting the Any-typed receiver fails with ClassCastException unless it is the fragment.
     */
    override fun invoke() {
        (receiver as RideConfirmationFragment).actionToModalDonate()
    }
}
