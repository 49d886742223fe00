/*
 * Fetches home services for an origin coordinate through the repository, passing the current
 * trip's id when a trip exists and null otherwise.
 */
package com.zalnelin.bluebird.domain.common

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.zalnelin.bluebird.data.location.models.Trip
import com.zalnelin.bluebird.domain.location.GetTripUseCase

class GetHomeServicesUseCase(
    private val homeServiceRepository: GeneralServiceRepository,
    private val getTripUseCase: GetTripUseCase
) {
    suspend operator fun invoke(origin: MPLCoordinate) =
        homeServiceRepository.getHomeServices(origin, (getTripUseCase() as Trip?)?.tripId)

}
