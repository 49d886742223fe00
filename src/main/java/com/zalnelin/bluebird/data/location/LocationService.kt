/*
 * Declares the Retrofit REST endpoints for service areas, distance, directions and ODRD trip
 * setup, each taking the user token in a Token header. Each call returns a NetworkResponse whose
 * success type is the parsed body and whose error type is GenericErrorResponse, so HTTP failures
 * come back as a value for the caller to branch on.
 */
package com.zalnelin.bluebird.data.location

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.Element
import com.zalnelin.bluebird.data.location.models.Route
import com.zalnelin.bluebird.data.location.models.Row
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.location.request.TripRequest
import com.zalnelin.bluebird.data.location.response.GoogleResponse
import com.zalnelin.bluebird.data.location.response.TokenResponse
import com.zalnelin.bluebird.data.location.response.TripResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationService {

    /**
     * Retrofit drops a query parameter whose value is null, so a null tripId sends no trip_id here
     * or in the other endpoints that take it.
     */
    @GET("v6/area")
    suspend fun getArea(
        @Header("Token") token: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("trip_id") tripId: String?
    ): NetworkResponse<RetrofitResponse<ServiceArea>, GenericErrorResponse>

    /**
     * origins and destinations each receive one "lat,lng" string from the caller.
     */
    @GET("v6/geolocation/distancematrix")
    suspend fun getDistance(
        @Header("Token") token: String,
        @Query("origins") origin: String,
        @Query("destinations") destination: String,
        @Query("trip_id") tripId: String?
    ): NetworkResponse<GoogleResponse<Row<Element>>, GenericErrorResponse>

    /**
     * The Booleans are sent as true or false, and a null orderId leaves out order_id.
     */
    @GET("v6/geolocation/directions")
    suspend fun getRoute(
            @Header("Token") token: String,
            @Query("origin") origin: String,
            @Query("destination") destination: String,
            @Query("alternatives") alternatives: Boolean,
            @Query("ontrip") ontrip: Boolean,
            @Query("order_id") orderId: Long?,
            @Query("is_new_route") isNewRoute: Boolean,
            @Query("trip_id") tripId: String?
    ): NetworkResponse<GoogleResponse<Route>, GenericErrorResponse>

    /**
     * The converter configured for this Retrofit instance serializes the TripRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/odrd/trip/new")
    suspend fun getTripId(
            @Header("Token") token: String,
            @Body request: TripRequest
    ): NetworkResponse<RetrofitResponse<TripResponse>, GenericErrorResponse>

    /**
     * tripId fills the {tripId} path segment, and Retrofit URL-encodes it.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/odrd/token/consumer/{tripId}")
    suspend fun refreshConsumerToken(
            @Header("Token") token: String,
            @Path("tripId") tripId: String
    ): NetworkResponse<RetrofitResponse<TokenResponse>, GenericErrorResponse>
}
