/*
 * Declares Retrofit endpoints that check scan eligibility, check whether the scan feature is
 * switched on, and post a scanned QR code. Each call is suspend and returns a NetworkResponse.
 * That result holds either a RetrofitResponse-wrapped success body or a GenericErrorResponse, so
 * callers branch on it.
 */
package com.zalnelin.bluebird.data.streethailing

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.streethailing.request.StreetHailingScanRequest
import com.zalnelin.bluebird.data.streethailing.response.StreetHailingEligibleResponse
import com.zalnelin.bluebird.data.streethailing.response.StreetHailingScanResponse
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface StreetHailingService {
    /**
     * The Token default calls UserUtil.getToken() again on every call, so callers may leave the
     * argument out.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/me/loyalty/check/scan_barcode")
    suspend fun checkingEligibleScanned(
        @Header("Token") token: String = UserUtil.getToken()
    ): NetworkResponse<RetrofitResponse<StreetHailingEligibleResponse>, GenericErrorResponse>

    /**
     * This endpoint has no default Token, so the caller must pass one. Its success body is untyped
     * Any.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/me/loyalty/on_off_feature/scan_barcode")
    suspend fun checkingFeatureEnableScanned(
        @Header("Token") token: String
    ): NetworkResponse<RetrofitResponse<Any>, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @POST("v6/me/loyalty/street/hailing")
    suspend fun scanStreetHailing(
        @Header("Token") token: String = UserUtil.getToken(),
        @Body streetHailingScanRequest: StreetHailingScanRequest
    ): NetworkResponse<RetrofitResponse<StreetHailingScanResponse>, GenericErrorResponse>
}
