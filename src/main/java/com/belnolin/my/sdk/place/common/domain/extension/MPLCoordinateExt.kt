/*
 * Converts a coordinate into an Android Location carrying the same latitude and longitude, tagged
 * with the GPS provider name when that construction succeeds.
 */
package com.belnolin.my.sdk.place.common.domain.extension

import android.location.Location
import android.location.LocationManager
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate

fun MPLCoordinate.toLocation(): Location {
    return try {
        Location(LocationManager.GPS_PROVIDER).apply {
            latitude = this@toLocation.latitude
            longitude = this@toLocation.longitude
        }
    } catch (ex: Exception) {
        // If building the GPS-tagged Location throws, a second Location with an empty provider
        // name gets the same two values.
        Location("").apply {
            latitude = this@toLocation.latitude
            longitude = this@toLocation.longitude
        }
    }
}
