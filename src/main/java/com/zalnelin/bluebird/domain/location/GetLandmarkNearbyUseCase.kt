/*
 * Fetches landmarks near a coordinate for a given place type, tagging the request with the current
 * trip's id when a trip exists, and passes the repository's result back unchanged.
 */
package com.zalnelin.bluebird.domain.location

import com.haroldadmin.cnradapter.c_2
import com.zalnelin.bluebird.data.location.models.Coordinate
import com.zalnelin.bluebird.data.location.models.LandmarkSubPlace
import com.zalnelin.bluebird.data.location.response.LandmarkNearbyResponse
import com.zalnelin.bluebird.utils.constant.type.PlaceTypeEnum
import network.ListResponse

class GetLandmarkNearbyUseCase(
        private val locationRepository: LocationRepository,
        private val tripUseCase: GetTripUseCase
) {

    suspend operator fun invoke(placeType : PlaceTypeEnum, coordinate: Coordinate) : c_2<LandmarkNearbyResponse<List<LandmarkSubPlace>>, ListResponse<LandmarkSubPlace>> {
        // A null trip sends a null trip id to the repository.
        val trip = tripUseCase.getTrip()
        return locationRepository.getLandmarkNearby(placeType, coordinate, trip?.tripId)
    }
}
