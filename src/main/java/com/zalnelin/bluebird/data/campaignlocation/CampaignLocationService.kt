/*
 * Retrofit declaration for the campaign location upload. Retrofit sends the token as a header and
 * serialises the request as a JSON body. The NetworkResponse adapter returns either the wrapped
 * success body or a GenericErrorResponse instead of throwing on HTTP errors.
 */
package com.zalnelin.bluebird.data.campaignlocation

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.campaignlocation.request.CampaignLocationRequest
import com.zalnelin.bluebird.data.campaignlocation.response.CampaignLocationResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface CampaignLocationService {
    @Headers("Content-Type: application/json")
    @POST("campaign/geofencing/user_location")
    suspend fun savingCurrentLocation(
        @Header("Token") token: String,
        @Body request: CampaignLocationRequest
    ): NetworkResponse<RetrofitResponse<CampaignLocationResponse>, GenericErrorResponse>
}
