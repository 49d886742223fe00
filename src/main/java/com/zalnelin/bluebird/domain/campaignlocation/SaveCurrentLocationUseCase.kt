/*
 * Forwards a latitude and longitude to the campaign location repository's save call and returns
 * its NetworkResponse as is.
 */
package com.zalnelin.bluebird.domain.campaignlocation

class SaveCurrentLocationUseCase(private val campaignLocationRepository: CampaignLocationRepository) {

    suspend operator fun invoke(latitude: Double, longitude: Double) =
            campaignLocationRepository.saveCurrentLocation(latitude, longitude)
}
