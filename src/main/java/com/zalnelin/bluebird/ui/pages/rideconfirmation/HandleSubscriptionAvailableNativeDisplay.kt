/*
 * Wraps RideConfirmationFragment.handleSubscriptionAvailableNativeDisplay as a one-argument
 * function object bound to a fragment instance, taking the list of NativeDisplayUnit items.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * handleSubscriptionAvailableNativeDisplay(Ljava/util/List;)V.
 */
internal class HandleSubscriptionAvailableNativeDisplay(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        RideConfirmationFragment::class.java,
        "handleSubscriptionAvailableNativeDisplay",
        "handleSubscriptionAvailableNativeDisplay(Ljava/util/List;)V",
        0,
    ),
    Function1<List<NativeDisplayUnit>, Any?> {
    /**
     * The list, including an empty one, reaches the fragment unchanged; the Any-typed receiver
     * must be the fragment, or the cast throws ClassCastException.
     */
    override fun invoke(p1: List<NativeDisplayUnit>) {
        (receiver as RideConfirmationFragment).handleSubscriptionAvailableNativeDisplay(p1)
    }
}
