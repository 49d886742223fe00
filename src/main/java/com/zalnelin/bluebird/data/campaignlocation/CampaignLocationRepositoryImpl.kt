/*
 * Sends the device's current coordinates to the campaign geofencing endpoint for the signed-in
 * user. It wraps the two doubles in a request body, attaches the user token, and hands back the
 * service's NetworkResponse unchanged, so success and error handling stay with the caller.
 */
package com.zalnelin.bluebird.data.campaignlocation

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.campaignlocation.request.CampaignLocationRequest
import com.zalnelin.bluebird.data.campaignlocation.response.CampaignLocationResponse
import com.zalnelin.bluebird.domain.campaignlocation.CampaignLocationRepository
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class CampaignLocationRepositoryImpl(
    @JvmField val campaignLocationService: CampaignLocationService
) : CampaignLocationRepository {

    override suspend fun saveCurrentLocation(
        latitude: Double,
        longitude: Double
    ): NetworkResponse<RetrofitResponse<CampaignLocationResponse>, GenericErrorResponse> {
        // The token is read from UserUtil on each call rather than held, so a token refreshed
        // between calls is picked up.
        return campaignLocationService.savingCurrentLocation(
            token = UserUtil.getToken(),
            request = CampaignLocationRequest(
                latitude = latitude,
                longitude = longitude
            )
        )
    }
}
