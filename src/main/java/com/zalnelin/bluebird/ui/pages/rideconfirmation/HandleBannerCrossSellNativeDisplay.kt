/*
 * Wraps RideConfirmationFragment.handleBannerCrossSellNativeDisplay as a one-argument function
 * object bound to a fragment instance, taking the list of NativeDisplayUnit items.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * handleBannerCrossSellNativeDisplay(Ljava/util/List;)V.
 */
internal class HandleBannerCrossSellNativeDisplay(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        RideConfirmationFragment::class.java,
        "handleBannerCrossSellNativeDisplay",
        "handleBannerCrossSellNativeDisplay(Ljava/util/List;)V",
        0,
    ),
    Function1<List<NativeDisplayUnit>, Any?> {
    /**
     * The list, including an empty one, is handed to the fragment as is; the receiver cast throws
     * ClassCastException if the bound object is not the fragment.
     */
    override fun invoke(p1: List<NativeDisplayUnit>) {
        (receiver as RideConfirmationFragment).handleBannerCrossSellNativeDisplay(p1)
    }
}
