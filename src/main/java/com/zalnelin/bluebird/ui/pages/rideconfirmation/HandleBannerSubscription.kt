/*
 * Wraps RideConfirmationFragment.handleBannerSubscription as a zero-argument function object bound
 * to one fragment, so it can be passed as a plain callback.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * handleBannerSubscription()V.
 */
internal class HandleBannerSubscription(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        RideConfirmationFragment::class.java,
        "handleBannerSubscription",
        "handleBannerSubscription()V",
        0,
    ),
    Function0<Any?> {
    /**
     * The Any-typed receiver is cast back to the fragment and fails with ClassCastException
     * otherwise.
     */
    override fun invoke() {
        (receiver as RideConfirmationFragment).handleBannerSubscription()
    }
}
