/*
 * Wraps RideConfirmationFragment.showErrorServerBusyModal as a one-argument function object bound
 * to a fragment instance, taking a non-null String.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * showErrorServerBusyModal(Ljava/lang/String;)V.
 */
internal class ShowErrorServerBusyModal(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        RideConfirmationFragment::class.java,
        "showErrorServerBusyModal",
        "showErrorServerBusyModal(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Any?> {
    /**
     * The string goes to the fragment unchanged; the Any-typed receiver must be the fragment, or
     * the cast throws ClassCastException.
     */
    override fun invoke(p1: String) {
        (receiver as RideConfirmationFragment).showErrorServerBusyModal(p1)
    }
}
