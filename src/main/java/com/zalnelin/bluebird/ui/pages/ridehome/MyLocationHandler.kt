/*
 * Passes each received Location straight to the ride home fragment's handleMyLocation method.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import android.location.Location

class MyLocationHandler(private val fragment: RideHomeFragment) : (Location) -> Unit {
    override fun invoke(location: Location) {
        fragment.handleMyLocation(location)
    }
}
