/*
 * Wraps handleBannerSubscription on a bound fragment as a no-argument callback, with arity 0 and a
 * recorded signature that match this invoke.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BannerSubscriptionReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "handleBannerSubscription",
    "handleBannerSubscription()V",
    0
), Function0<Unit> {
    /**
     * Throws if the receiver given at construction is null or of another type.
     */
    override fun invoke() {
        (this.receiver as DeliveryConfirmationFragment).handleBannerSubscription()
    }
}
