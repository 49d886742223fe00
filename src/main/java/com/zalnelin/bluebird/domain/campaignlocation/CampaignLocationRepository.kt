package com.zalnelin.bluebird.domain.campaignlocation

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.campaignlocation.response.CampaignLocationResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

/**
 * The result is the service's NetworkResponse.
 */
interface CampaignLocationRepository {

    /**
     * Save current location.
     * @param latitude
     * @param longitude
     */
    suspend fun saveCurrentLocation(latitude: Double, longitude: Double): NetworkResponse<RetrofitResponse<CampaignLocationResponse>, GenericErrorResponse>
}
