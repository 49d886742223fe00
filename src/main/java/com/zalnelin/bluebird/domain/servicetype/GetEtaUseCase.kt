/*
 * Fetches an ETA for the given origin and product class from the repository, passing the current
 * trip's id, or null when no trip is returned.
 */
package com.zalnelin.bluebird.domain.servicetype

import com.zalnelin.bluebird.domain.location.GetTripUseCase

class GetEtaUseCase(private val serviceTypeRepository: ServiceTypeRepository,
                    private val getTripUseCase: GetTripUseCase) {
    suspend operator fun invoke(originLatitude: String?, originLongitude: String?, productClass: String?) =
            serviceTypeRepository.getEta(originLatitude, originLongitude, productClass, getTripUseCase.invoke()?.tripId)
}
