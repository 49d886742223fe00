/*
 * Keeps location state in PreferenceUtil under the LOCATION group: the user's last position, a
 * per-order list of last taxi positions, and a trip session. It also caches the current city found
 * by reverse geocoding, and skips new geocodes for nearby positions. When nothing is stored,
 * getLastPosition falls back to a fixed coordinate and the taxi list to an empty list, while
 * getLastPositionOrNull and getTrip return null.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import android.location.Location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.data.location.models.Trip
import com.zalnelin.bluebird.data.order.models.LastTaxiLocationOrder
import com.zalnelin.bluebird.data.order.models.LastTaxiLocationOrders
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyLocationEnum
import com.zalnelin.bluebird.utils.extension.toAddressData
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.toLatLng

object LocationUtil {
    /**
     * Position of the most recently started geocode. It is set before the result arrives, and
     * updateCurrentCity measures new positions against it.
     */
    private var lastGeocodedCoordinate: MPLCoordinate? = null

    // City of the most recently reverse-geocoded position, with any Indonesian administrative
    // prefix stripped (see stripIndonesianAdministrativePrefix). Stays "" until the first
    // geocode yields a non-empty city.
    @Volatile
    var currentCity: String = ""
        private set

    // Returns the cached city; never triggers a geocode.
    fun getCurrentUserCitySync(): String = currentCity

    // Administrative prefixes that may precede Indonesian city names, longest first so that
    // e.g. "Kabupaten Administrasi " is tested before "Kabupaten ".
    private val INDONESIAN_ADMIN_PREFIXES = listOf(
        "Kabupaten Administrasi ",
        "Kota Administrasi ",
        "Kabupaten ",
        "Kotamadya ",
        "Kota ",
    )

    /**
     * Removes only the first matching prefix, case-sensitively. For example, "Kota Bandung"
     * becomes "Bandung", and a name with no listed prefix comes back unchanged.
     */
    private fun stripIndonesianAdministrativePrefix(city: String): String {
        for (prefix in INDONESIAN_ADMIN_PREFIXES) {
            if (city.startsWith(prefix)) return city.substring(prefix.length)
        }
        return city
    }

    // Reverse-geocodes the last stored position on a background thread when no city is cached yet.
    fun prewarmCurrentCity(context: Context?) {
        context ?: return
        if (currentCity.isNotEmpty()) return

        // Without a stored position there is nothing to geocode, so the fixed default from
        // getLastPosition is never used here.
        val coord = getLastPositionOrNull() ?: return

        // The geocode runs on a plain new thread, and each call made while the city is still empty
        // may start another one.
        Thread {
            updateCurrentCity(context, coord.latitude, coord.longitude)
        }.start()
    }

    fun updateCurrentCity(context: Context?, lat: Double, lng: Double) {
        context ?: return
        // Skip re-geocoding while the position stays within 500 m of the last geocoded one
        lastGeocodedCoordinate?.let { last ->
            val dist = FloatArray(1)
            Location.distanceBetween(last.latitude, last.longitude, lat, lng, dist)
            // For example, a point 300 m from the last geocoded one is skipped once a city is
            // cached, but is geocoded again while currentCity is still "".
            if (dist[0] < 500f && currentCity.isNotEmpty()) return
        }

        lastGeocodedCoordinate = MPLCoordinate(latitude = lat, longitude = lng)
        val coord = MPLCoordinate(latitude = lat, longitude = lng)
        coord.toAddressData(context) { addrData ->
            val stripped = stripIndonesianAdministrativePrefix(addrData.city)
            // An empty geocoded city keeps the previous value instead of clearing it.
            if (stripped.isNotEmpty()) {
                currentCity = stripped
            }
        }
    }

    // LOCATION
    fun getLastLatLng(): LatLng = getLastPosition().toLatLng()

    fun getLastPositionOrNull(): MPLCoordinate? {
        return PreferenceUtil.getObject(
                PreferenceKeyGroupEnum.LOCATION,
                PreferenceKeyLocationEnum.LAST_POSITION.value,
                MPLCoordinate::class.java
        )
    }

    /**
     * Falls back to a fixed coordinate when nothing is stored, so callers never get null.
     */
    fun getLastPosition(): MPLCoordinate = getLastPositionOrNull()
            ?: MPLCoordinate(-6.175777800000000, 106.823564200000000)

    fun setLastPosition(coordinate: MPLCoordinate) =
            PreferenceUtil.putObject(
                    PreferenceKeyGroupEnum.LOCATION,
                    PreferenceKeyLocationEnum.LAST_POSITION.value,
                    coordinate
            )

    fun setLastPosition(latLng: LatLng): Unit = setLastPosition(latLng.toCoordinate())

    /**
     * The stored last position as a property, in the form its callers read and write it.
     */
    var lastPosition: MPLCoordinate
        /**
         * The JvmName annotations are needed because this property's default accessors would have
         * the same JVM signatures as getLastPosition() and setLastPosition(MPLCoordinate).
         */
        @JvmName("lastPositionValue") get() = getLastPosition()
        @JvmName("setLastPositionValue") set(value) = setLastPosition(value)

    val lastLatLng: LatLng
        @JvmName("lastLatLngValue") get() = getLastLatLng()

    /**
     * A missing record yields an empty list.
     */
    fun getLastTaxiPositionOrders() = (PreferenceUtil.getObject(
                    PreferenceKeyGroupEnum.LOCATION,
                    PreferenceKeyLocationEnum.LAST_TAXI_POSITION_ORDER.value,
                    LastTaxiLocationOrders::class.java
            )
            ?: LastTaxiLocationOrders(listOf())).data

    fun setLastTaxiPositionOrders(lastTaxiLocationOrders: LastTaxiLocationOrders) =
            PreferenceUtil.putObject(
                    PreferenceKeyGroupEnum.LOCATION,
                    PreferenceKeyLocationEnum.LAST_TAXI_POSITION_ORDER.value,
                    lastTaxiLocationOrders
            )

    /**
     * Returns the first entry whose orderId matches, converted to LatLng, or null when no entry
     * matches or the match has no coordinate.
     */
    fun getLastTaxiPositionByOrderId(orderId: Long) = getLastTaxiPositionOrders()
            .find { it.orderId == orderId }?.coordinate?.toLatLng()

    fun updateLastTaxiPositionByOrder(lastTaxiLocationOrder: LastTaxiLocationOrder) {
        // Deleting first makes the added entry replace any earlier one for the same order. The
        // list is written once here and again after the append, and the new entry ends up last.
        deleteLastTaxiPositionByOrderId(lastTaxiLocationOrder.orderId)

        getLastTaxiPositionOrders().toMutableList().apply {
            add(lastTaxiLocationOrder)
        }.let {
            return setLastTaxiPositionOrders(LastTaxiLocationOrders(it))
        }
    }

    fun deleteLastTaxiPositionByOrderId(orderId: Long) =
            getLastTaxiPositionOrders().filter { it.orderId != orderId }.let {
                setLastTaxiPositionOrders(LastTaxiLocationOrders(it))
            }

    fun getTrip(): Trip? = PreferenceUtil.getObject(
        PreferenceKeyGroupEnum.LOCATION,
        PreferenceKeyLocationEnum.ODRD_TRIP_SESSION.value,
        Trip::class.java
    )

    fun setTrip(trip: Trip) =
        trip.also {
            PreferenceUtil.putObject(
                PreferenceKeyGroupEnum.LOCATION,
                PreferenceKeyLocationEnum.ODRD_TRIP_SESSION.value,
                trip
            )
        }

    fun deleteTrip() =
        PreferenceUtil.deleteRecord(
            PreferenceKeyGroupEnum.LOCATION,
            PreferenceKeyLocationEnum.ODRD_TRIP_SESSION.value
        )

}
