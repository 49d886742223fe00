/*
 * Adapts RideConfirmationFragment.drawPickupMarker into a one-argument function value that takes
 * the MPLData of the pickup place.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import kotlin.jvm.internal.FunctionReferenceImpl

private class DrawPickupMarkerReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "drawPickupMarker", "drawPickupMarker(Lcom/belnolin/my/sdk/place/common/domain/model/MPLData;)V", 0),
    Function1<MPLData, Unit> {
    /**
     * Hands the MPLData unchanged to the fragment that was bound when the reference was built; the
     * call returns nothing.
     */
    override fun invoke(p0: MPLData) {
        (receiver as RideConfirmationFragment).drawPickupMarker(p0)
    }
}
