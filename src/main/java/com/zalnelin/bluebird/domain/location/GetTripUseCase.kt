/*
 * Returns the current trip, but only while the developer-mode ODRD flag is on; otherwise every
 * call yields null. A trip stored through LocationUtil with a non-blank id is reused unless a
 * refresh is forced. Otherwise one is requested from LocationRepository and stored. A failed or
 * incomplete server reply deletes the stored trip, so the next call asks the server again.
 */
package com.zalnelin.bluebird.domain.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.developer.models.DeveloperMode
import com.zalnelin.bluebird.data.location.models.Trip
import com.zalnelin.bluebird.data.location.response.TripResponse
import com.zalnelin.bluebird.utils.LocationUtil

class GetTripUseCase(private val locationRepository: LocationRepository) {

    suspend operator fun invoke(
        forceRefresh: Boolean = false,
        coordinate: MPLCoordinate? = null
    ): Trip? {
        val isNeedToFetch = DeveloperMode.get().isODRDEnabled()
        if (!isNeedToFetch) {
            return null
        }

        val localTrip = LocationUtil.getTrip()
        // A null trip or null id becomes an empty string, so both count as blank and lead to a
        // server request.
        if (!forceRefresh && !localTrip?.tripId.orEmpty().isNullOrBlank()) {
            return localTrip
        }

        return generateTripIdFromServer(coordinate)
    }

    suspend fun generateTripIdFromServer(
        coordinate: MPLCoordinate?
    ): Trip? {
        // Without an explicit coordinate, the last known position from LocationUtil is sent.
        val location = coordinate ?: LocationUtil.getLastPosition()
        return when (val result = locationRepository.getTripId(location)) {
            is NetworkResponse.Success -> {
                val tripData = result.body.data
                // A trip is stored only when both id and name are non-blank; an empty body, or any
                // non-success response, deletes the stored trip instead.
                if (tripData != null && !tripData.takeTripId().isNullOrBlank() && !tripData.takeTripName().isNullOrBlank()) {
                    saveLocalTripId(tripData)
                } else {
                    LocationUtil.deleteTrip()
                    null
                }
            }
            else -> {
                LocationUtil.deleteTrip()
                null
            }
        }
    }

    fun saveLocalTripId(data: TripResponse): Trip {
        val newTrip = Trip(
            tripId = data.tripId.orEmpty(),
            tripName = data.takeTripName(),
        )
        return LocationUtil.setTrip(newTrip)
    }
}
