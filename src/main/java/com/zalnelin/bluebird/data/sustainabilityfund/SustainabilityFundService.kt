/*
 * Retrofit declaration of the sustainability fund subscribe call. The caller supplies the session
 * token in the Token header and the new flag as a raw Boolean body. The suspend call returns a
 * NetworkResponse that holds either the parsed SustainabilityFundResponse or a
 * GenericErrorResponse.
 */
package com.zalnelin.bluebird.data.sustainabilityfund

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.sustainabilityfund.response.SustainabilityFundResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SustainabilityFundService {

    @Headers("Content-Type: application/json")
    @POST("v6/me/sustainabilityfund/subscribe")
    suspend fun updateSubscribeSustainabilityFun(
        @Header("Token") authorization: String,
        @Body updateSubscribeRequest: Boolean
    ): NetworkResponse<SustainabilityFundResponse, GenericErrorResponse>
}
