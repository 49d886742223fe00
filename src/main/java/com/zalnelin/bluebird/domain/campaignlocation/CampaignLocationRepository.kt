package com.zalnelin.bluebird.domain.campaignlocation

/**
 * The result is untyped (Any?), so callers must cast it themselves.
 */
interface CampaignLocationRepository {

    /**
     * Save current location.
     * @param latitude
     * @param longitude
     */
    suspend fun saveCurrentLocation(latitude: Double, longitude: Double): Any?
}
