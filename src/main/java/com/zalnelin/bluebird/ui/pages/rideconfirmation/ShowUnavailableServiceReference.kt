/*
 * Adapts RideConfirmationFragment.showUnavailableService into a one-argument callable that takes a
 * String.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

private class ShowUnavailableServiceReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "showUnavailableService", "showUnavailableService(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    /**
     * The String argument is passed to the fragment bound at construction without any change.
     */
    override fun invoke(p0: String) {
        (receiver as RideConfirmationFragment).showUnavailableService(p0)
    }
}
