/*
 * Declares the Retrofit endpoints for shared lookup data: call-center cities, the protocol notice
 * for a language, cancellation reasons, countries, server time and home services. Each call is a
 * suspend function returning a NetworkResponse that holds either the parsed success body or a
 * GenericErrorResponse, so callers branch on the result variant.
 */
package com.zalnelin.bluebird.data.common

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.data.common.models.CancelReasons
import com.zalnelin.bluebird.data.common.models.Country
import com.zalnelin.bluebird.data.common.models.HomeService
import com.zalnelin.bluebird.data.common.models.ShieldCovidProtocol
import com.zalnelin.bluebird.data.common.models.TimeSync
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface GeneralService {

    /**
     * The token travels as a raw header; list elements are nullable, so consumers must skip null
     * cities.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/contact_centers")
    suspend fun getCallCenters(@Header("Token") token: String):
            NetworkResponse<RetrofitResponse<List<CallCenterCity?>>, GenericErrorResponse>

    /**
     * The language value fills the path segment, which Retrofit URL-encodes by default.
     */
    @Headers("Content-Type: application/json")
    @GET("info_protocol/{language}")
    suspend fun getOnOffShieldCovidProtocol(
        @Header("Token") token: String,
        @Path("language") language: String
    ): NetworkResponse<RetrofitResponse<ShieldCovidProtocol>, GenericErrorResponse>

    /**
     * The success body here is CancelReasons itself, not wrapped in RetrofitResponse, and the
     * error type is nullable.
     */
    @Headers("Content-Type: application/json")
    @GET("cancellation_reasons")
    suspend fun getCancellingReason(
        @Header("Token") token: String,
        @Query("product_type") productType: String
    ): NetworkResponse<CancelReasons, GenericErrorResponse?>

    /**
     * The success body type is nullable, so callers must null-check it even on success.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/me/country_list")
    suspend fun getCountries(@Header("Token") token: String):
        NetworkResponse<RetrofitResponse<List<Country>>?, GenericErrorResponse>


    /**
     * This is the only endpoint here sent without a Token header.
     */
    @Headers("Content-Type: application/json")
    @GET("timesync")
    suspend fun getTimeSync():
        NetworkResponse<RetrofitResponse<TimeSync>?, GenericErrorResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so missing coordinates or tripId
     * are omitted from the URL.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/homeservices")
    suspend fun getHomeServices(
        @Header("Token") token: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("trip_id") tripId: String?
    ): NetworkResponse<RetrofitResponse<List<HomeService>>, GenericErrorResponse>
}
