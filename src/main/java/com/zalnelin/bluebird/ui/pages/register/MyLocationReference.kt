/*
 * Binds RegisterFragment.handleMyLocation to a receiver as a (Location) -> Unit callback; invoke
 * casts the receiver to RegisterFragment, so any other receiver type fails with
 * ClassCastException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import android.location.Location
import kotlin.jvm.internal.FunctionReferenceImpl

private class MyLocationReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    RegisterFragment::class.java,
    "handleMyLocation",
    "handleMyLocation(Landroid/location/Location;)V",
    0
), (Location) -> Unit {
    override fun invoke(p0: Location) {
        (receiver as RegisterFragment).handleMyLocation(p0)
    }
}
