/*
 * Forwards the coordinates and the optional transmission, feature and position arguments, in the
 * same order, to the outlet repository.
 */
package com.zalnelin.bluebird.domain.infooutlet

import android.location.Location

class GetInfoOutletUseCase(private val infoOutletRepository: InfoOutletRepository) {
    /**
     * invoke neither reads nor updates this, so any value here is set by code outside this class.
     */
    var lastFetchedLocation: Location? = null
    suspend operator fun invoke(latitude: Double, longitude: Double, codTransmission: Int?, feature: String?, memberBirdPositionId: String?) = infoOutletRepository.getInfoOutlet(latitude, longitude, codTransmission, feature, memberBirdPositionId)
}
