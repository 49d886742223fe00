/*
 * Delivers a list of NativeDisplayUnit items to handleSubscriptionAvailableNativeDisplay on the
 * bound fragment through a Function1; the signature records only the plain java.util.List type.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class NativeDisplayReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "handleSubscriptionAvailableNativeDisplay",
    "handleSubscriptionAvailableNativeDisplay(Ljava/util/List;)V",
    0
), Function1<List<NativeDisplayUnit>, Unit> {
    /**
     * The list is passed as given, so an empty list still reaches the fragment, which must handle
     * it.
     */
    override fun invoke(p1: List<NativeDisplayUnit>) {
        (this.receiver as DeliveryConfirmationFragment).handleSubscriptionAvailableNativeDisplay(p1)
    }
}
