/*
 * Asks the repository for one taxi's location, passing the current trip id, which is null when
 * there is no trip.
 */
package com.zalnelin.bluebird.domain.location

class GetTaxiLocationUseCase(
    private val locationRepository: LocationRepository,
    private val getTripUseCase: GetTripUseCase
) {

    suspend operator fun invoke(
        taxiId: String,
        serviceType: Long
    ) = getTripUseCase()?.tripId.let {
        locationRepository.getTaxiLocation(
            taxiId,
            serviceType,
            it
        )
    }
}
