/*
 * Computes the distance between two coordinates on a sphere with a fixed 6371 km radius, and
 * offers the same result scaled to meters.
 */
package com.belnolin.my.sdk.place.common.domain.service

import com.belnolin.my.sdk.foundation.utils.extension.toRadians
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object MPLCoordinateService {

    private const val EARTH_RADIUS_KM = 6371.0

    // Haversine great-circle distance
    fun calculateDistanceInKilometers(
        from: MPLCoordinate,
        to: MPLCoordinate
    ): Double {
        val lat1 = from.latitude
        val lon1 = from.longitude
        val lat2 = to.latitude
        val lon2 = to.longitude

        // Only the differences and the two latitudes go through toRadians; the raw latitude and
        // longitude values are used as read.
        val dLat = (lat2 - lat1).toRadians()
        val dLon = (lon2 - lon1).toRadians()

        val a = sin(dLat / 2).pow(2) +
                cos(lat1.toRadians()) * cos(lat2.toRadians()) *
                sin(dLon / 2).pow(2)

        // c is the central angle in radians, and the atan2 form holds up as a nears 0 or 1; for
        // example a = 1, two antipodal points, gives c = π, about 20015 km.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return EARTH_RADIUS_KM * c
    }

    /**
     * Example: a 1.5 km result becomes 1500.0 m.
     */
    fun calculateDistanceInMeters(
        from: MPLCoordinate, to: MPLCoordinate
    ): Double = calculateDistanceInKilometers(from, to) * 1000
}
