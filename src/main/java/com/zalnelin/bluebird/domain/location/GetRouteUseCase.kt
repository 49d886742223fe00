/*
 * Requests a route between two coordinates with the caller's tolls, highways, departure-time and
 * alternatives options, and attaches the current trip id.
 */
package com.zalnelin.bluebird.domain.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate

class GetRouteUseCase(
    private val locationRepository: LocationRepository,
    private val getTripUseCase: GetTripUseCase
) {

    suspend operator fun invoke(
        origin: MPLCoordinate,
        destination: MPLCoordinate,
        avoidTolls: Boolean = false,
        avoidHighways: Boolean = false,
        departureTime: Long? = null,
        alternatives: Boolean = true,
    ) = getTripUseCase.invoke()?.tripId.let {
        // let is called without a safe call, so a null trip id is passed on to the repository as
        // is.
        locationRepository.getRoute(
            origin,
            destination,
            avoidTolls,
            avoidHighways,
            departureTime,
            alternatives,
            it
        )
    }
}
