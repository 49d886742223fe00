/*
 * Declares three Retrofit endpoints under v6/me/referral, each wrapping its payload in
 * RetrofitResponse and its failures in GenericErrorResponse. The two GET calls take the Token
 * header as a default parameter that is evaluated from UserUtil.getToken() on every call, so
 * callers never pass it. The POST has no Token parameter.
 */
package com.zalnelin.bluebird.data.referral

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.referral.request.UseReferralRequest
import com.zalnelin.bluebird.data.referral.response.MyReferralResponse
import com.zalnelin.bluebird.data.referral.response.OnOffReferralResponse
import com.zalnelin.bluebird.data.referral.response.UseReferralResponse
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ReferralService {

    /**
     * Fetches the current user's referral data as MyReferralResponse.
     */
    @GET("v6/me/referral/list")
    @Headers("Content-Type: application/json")
    suspend fun getMyReferral(@Header("Token") token: String = UserUtil.getToken()):
            NetworkResponse<RetrofitResponse<MyReferralResponse>, GenericErrorResponse>

    /**
     * Reports whether the referral program is switched on or off.
     */
    @GET("v6/me/referral/on_off_feature/referral_program")
    @Headers("Content-Type: application/json")
    suspend fun isFeatureEnable(@Header("Token") token: String = UserUtil.getToken()):
            NetworkResponse<RetrofitResponse<OnOffReferralResponse>, GenericErrorResponse>

    /**
     * Sends the code in a UseReferralRequest JSON body to the validate endpoint.
     */
    @POST("v6/me/referral/validate")
    @Headers("Content-Type: application/json")
    suspend fun useReferral(@Body useReferralRequest: UseReferralRequest):
            NetworkResponse<RetrofitResponse<UseReferralResponse>, GenericErrorResponse>

}
