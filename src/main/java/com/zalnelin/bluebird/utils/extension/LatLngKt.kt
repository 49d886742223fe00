/*
 * Converts between LatLng, Location and MPLCoordinate, and derives bearings and random nearby
 * points from a LatLng. getBearing uses toLocation for both ends, and getRadiusLatLng when it has
 * no target.
 */
package com.zalnelin.bluebird.utils.extension

import android.location.Location
import android.location.LocationManager
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.android.gms.maps.model.LatLng
import java.security.SecureRandom
import java.util.Random
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The bearing comes from Location.bearingTo, in degrees east of true north. A null target gives
 * the bearing toward a random point near this one.
 */
fun LatLng.getBearing(target: LatLng?) = toLocation().bearingTo(target?.toLocation() ?: getRadiusLatLng().toLocation())

fun LatLng.getRadiusLatLng(): LatLng {
    val radiusInDegrees = 0.0009009009227156639
    val random: Random = SecureRandom()
    val u = random.nextDouble()
    val v = random.nextDouble()
    // Taking sqrt(u) spreads points evenly over the disc's area instead of bunching them at the
    // centre, and t is a uniform angle.
    val w = radiusInDegrees * sqrt(u)
    val t = 2 * PI * v
    val x = w * cos(t)
    val y = w * sin(t)

    // Adjust the x-coordinate for the shrinking of the east-west distances
    val new_x = x / cos(Math.toRadians(latitude))

    val foundLongitude = new_x + longitude
    val foundLatitude = y + latitude
    return LatLng(foundLatitude, foundLongitude)
}

fun LatLng.toLocation() = Location(LocationManager.GPS_PROVIDER).apply {
    latitude = this@toLocation.latitude
    longitude = this@toLocation.longitude
}

fun LatLng.toCoordinate() = MPLCoordinate(latitude, longitude)

fun Location.toLatLng() = LatLng(latitude, longitude)

/**
 * Null gives an empty string; otherwise the result is "lat,lng", for example "-6.2,106.8".
 */
fun LatLng?.toStringParam() = this?.let {
    "${it.latitude},${it.longitude}"
} ?: ""

fun LatLng.compareCoordinateMoreNorthern(latLngTo: LatLng): Boolean =
    this.latitude > latLngTo.latitude
