/*
 * Function object that passes a non-null Location unchanged to the fragment's handleMyLocation.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import android.location.Location

internal class MyLocationCallback(private val receiver: EasyRideFragment) : (Location) -> Unit {
    override fun invoke(p1: Location) {
        receiver.handleMyLocation(p1)
    }

}
