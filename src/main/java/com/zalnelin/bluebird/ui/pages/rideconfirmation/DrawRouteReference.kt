/*
 * Adapts RideConfirmationFragment.drawRoute into a one-argument function value, so MultipleRoute
 * results can be sent straight to the fragment.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.location.models.MultipleRoute
import kotlin.jvm.internal.FunctionReferenceImpl

private class DrawRouteReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "drawRoute", "drawRoute(Lcom/zalnelin/bluebird/data/location/models/MultipleRoute;)V", 0),
    Function1<MultipleRoute, Unit> {
    /**
     * Hands the MultipleRoute unchanged to the bound fragment; a receiver of the wrong type fails
     * here with ClassCastException.
     */
    override fun invoke(p0: MultipleRoute) {
        (receiver as RideConfirmationFragment).drawRoute(p0)
    }
}
