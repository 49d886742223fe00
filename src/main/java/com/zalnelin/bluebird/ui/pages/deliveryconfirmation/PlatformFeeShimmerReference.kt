/*
 * Wraps showPlatformFeeShimmer on the bound fragment as a Function1 over a primitive Boolean,
 * mirroring the handling-fee shimmer reference for the platform fee.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PlatformFeeShimmerReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "showPlatformFeeShimmer",
    "showPlatformFeeShimmer(Z)V",
    0
), Function1<Boolean, Unit> {
    /**
     * Forwards the flag unchanged.
     */
    override fun invoke(p1: Boolean) {
        (this.receiver as DeliveryConfirmationFragment).showPlatformFeeShimmer(p1)
    }
}
