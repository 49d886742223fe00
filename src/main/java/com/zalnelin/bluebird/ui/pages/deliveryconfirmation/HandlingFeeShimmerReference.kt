/*
 * Turns showHandlingFeeShimmer on the bound fragment into a Function1 over a primitive Boolean,
 * matching the (Z)V signature given to the base class.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandlingFeeShimmerReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "showHandlingFeeShimmer",
    "showHandlingFeeShimmer(Z)V",
    0
), Function1<Boolean, Unit> {
    /**
     * True or false is passed unchanged, and the fragment decides what each means.
     */
    override fun invoke(p1: Boolean) {
        (this.receiver as DeliveryConfirmationFragment).showHandlingFeeShimmer(p1)
    }
}
