/*
 * Looks up the area for a coordinate and passes the current trip's id along with it. If
 * GetTripUseCase returns no trip, it passes null instead.
 */
package com.zalnelin.bluebird.domain.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate

class GetAreaUseCase(
    private val locationRepository: LocationRepository,
    private val getTripUseCase: GetTripUseCase,
) {

    suspend operator fun invoke(mapsCoordinate: MPLCoordinate) =
        locationRepository.getArea(mapsCoordinate, getTripUseCase.invoke()?.tripId)

}
