/*
 * Declares the Retrofit call that fetches outlet info for a coordinate, sending the user token as
 * a header.
 */
package com.zalnelin.bluebird.data.infooutlet

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.infooutlet.response.InfoOutletResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface InfoOutletService{
    /**
     * Retrofit leaves null serviceTypeId, language or source out of the query string; the success
     * payload may itself be null, and error bodies are parsed as GenericErrorResponse.
     */
    @GET("user-service/v1/outlet-info")
    suspend fun getOutletInfo(
        @Header("Token") token: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("service_type_id") serviceTypeId: Int?,
        @Query("language") language: String?,
        @Query("source") source : String?
    ): NetworkResponse<RetrofitResponse<InfoOutletResponse?>, GenericErrorResponse>

}
