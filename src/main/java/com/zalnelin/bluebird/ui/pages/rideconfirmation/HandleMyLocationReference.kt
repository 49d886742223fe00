/*
 * Adapts RideConfirmationFragment.handleMyLocation into a one-argument callable that takes an
 * android.location.Location.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.location.Location
import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleMyLocationReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "handleMyLocation", "handleMyLocation(Landroid/location/Location;)V", 0),
    Function1<Location, Unit> {
    /**
     * Hands each Location unchanged to the bound fragment; a receiver that is not a
     * RideConfirmationFragment throws ClassCastException.
     */
    override fun invoke(p0: Location) {
        (receiver as RideConfirmationFragment).handleMyLocation(p0)
    }
}
