/*
 * Declares the Retrofit endpoints that fetch versioned JSON config files, each path resolved
 * against the base URL the Retrofit instance was built with. Each call suspends and returns a
 * NetworkResponse from the NetworkResponse adapter library. On success it holds the
 * RetrofitResponse wrapper around the typed model. On an error status it holds the body parsed as
 * GenericErrorResponse.
 */
package com.zalnelin.bluebird.data.cloudstorage

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.cloudstorage.models.ContactCenters
import com.zalnelin.bluebird.data.cloudstorage.models.CovidProtocolResponse
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.cloudstorage.models.HomeWidget
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface CloudStorageService {

    /**
     * The 6.0.0 folder is repeated in every path, so moving to another config folder means editing
     * all four.
     */
    @Headers("Content-Type: application/json")
    @GET("6.0.0/globalsettings.json")
    suspend fun getGlobalSettings(): NetworkResponse<RetrofitResponse<GlobalSettings>, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @GET("6.0.0/contactcenters.json")
    suspend fun getContactCenters(): NetworkResponse<RetrofitResponse<ContactCenters>, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @GET("6.0.0/covid_protocol_list.json")
    suspend fun getCovidProtocolList(): NetworkResponse<RetrofitResponse<CovidProtocolResponse>, GenericErrorResponse>

    /**
     * This body is parsed as a JSON array of widgets inside the wrapper rather than a single
     * object.
     */
    @Headers("Content-Type: application/json")
    @GET("6.0.0/homewidgets.json")
    suspend fun getHomeWidgets(): NetworkResponse<RetrofitResponse<List<HomeWidget>>, GenericErrorResponse>
}
