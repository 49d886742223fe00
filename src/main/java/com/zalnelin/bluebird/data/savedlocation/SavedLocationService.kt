/*
 * Declares the Retrofit endpoints for a user's saved locations: paged listing, listing by type
 * near a point, create, update and delete. Each call is a suspend function that sends the session
 * token in a Token header and yields a NetworkResponse holding either the typed body or a
 * GenericErrorResponse. Create and edit send a SavedLocationRequest as JSON, and edit and delete
 * address one location by the id in their shared path.
 */
package com.zalnelin.bluebird.data.savedlocation

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.savedlocation.models.SavedLocation
import com.zalnelin.bluebird.data.savedlocation.request.SavedLocationRequest
import com.zalnelin.bluebird.data.savedlocation.response.SavedLocationResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.zalnelin.bluebird.utils.response.RetrofitResponse as ApiResponse
import com.zalnelin.bluebird.utils.response.SuccessStateResponse as DeleteResult

interface SavedLocationService {
    @GET("v6/me/favorite_addresses")
    suspend fun getSavedLocations(
        @Header("Token") token: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): NetworkResponse<SavedLocationResponse, GenericErrorResponse>

    /**
     * latLng may be null, in which case Retrofit leaves the latlng query parameter out of the URL.
     */
    @GET("v6/me/places/favorite/{type}")
    suspend fun getSavedLocationsType(
        @Header("Token") token: String,
        @Path("type") type: String,
        @Query("latlng") latLng: String?
    ): NetworkResponse<SavedLocationResponse, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @POST("v6/me/favorite_addresses")
    suspend fun addSavedLocation(
        @Header("Token") token: String,
        @Body request: SavedLocationRequest
    ): NetworkResponse<ApiResponse<SavedLocation>, GenericErrorResponse>

    /**
     * Uses the same body type as create, while the id fills the favorite_address_id path segment.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v6/me/favorite_addresses/{favorite_address_id}")
    suspend fun editSavedLocation(
        @Header("Token") token: String,
        @Path("favorite_address_id") id: String,
        @Body request: SavedLocationRequest
    ): NetworkResponse<ApiResponse<SavedLocation>, GenericErrorResponse>

    @DELETE("v6/me/favorite_addresses/{favorite_address_id}")
    suspend fun deleteSavedLocation(
        @Header("Token") token: String,
        @Path("favorite_address_id") id: String
    ): NetworkResponse<ApiResponse<DeleteResult>, GenericErrorResponse>
}
