package com.belnolin.my.foundation.utils.location

import android.content.Context
import android.location.Location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.android.gms.maps.model.LatLng

/**
 * Utility helpers for location-related operations.
 */
object LocationUtils {
    /**
     * Retrieves the last saved location.
     * If unavailable, returns default location.
     */
    fun getLastLocation(context: Context): MPLCoordinate {
        // Coordinates are stored as strings. A missing key or an unparseable value falls back to
        // the same point as LocationConstants.DEFAULT_LOCATION.
        val prefs = context.getSharedPreferences("location_prefs", Context.MODE_PRIVATE)
        val latStr = prefs.getString("last_latitude", "-6.1753083")
        val lat = latStr?.toDoubleOrNull() ?: -6.1753083

        // Longitude falls back independently of latitude, so one bad stored value yields a mixed
        // coordinate.
        val lngStr = prefs.getString("last_longitude", "106.8271106")
        val lng = lngStr?.toDoubleOrNull() ?: 106.8271106
        
        return MPLCoordinate(lat, lng)
    }

    /**
     * Converts Google Maps [LatLng] to SDK [MPLCoordinate].
     */
    fun LatLng.toMPLCoordinate() = MPLCoordinate(latitude, longitude)

    /**
     * Converts Android Platform [Location] to SDK [MPLCoordinate].
     */
    fun Location.toMPLCoordinate() = MPLCoordinate(latitude, longitude)
}
