/*
 * Returns frequently visited places from the repository, passing null for the first two arguments
 * and the current trip's id, if any.
 */
package com.zalnelin.bluebird.domain.location

import com.zalnelin.bluebird.data.location.models.PlaceModel

class GetFrequentVisitedUseCase(
    private val locationRepository: LocationRepository,
    private val tripUseCase: GetTripUseCase,
) {
    suspend operator fun invoke() : List<PlaceModel>{

        val trip = tripUseCase.getTrip()

        return locationRepository.getFrequentVisited(null, null, trip?.tripId)
    }
}
