package com.zalnelin.bluebird.shuttle.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail
import com.zalnelin.bluebird.shuttle.model.BookingShuttleRequestModel
import com.zalnelin.bluebird.shuttle.model.BookingStopPoint
import com.zalnelin.bluebird.shuttle.model.ScheduleResponse
import com.zalnelin.bluebird.shuttle.model.ShuttleRoute
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older shuttle service, route based: the stops a shuttle picks up at (or, with a pickup, the
 * stops it goes to from there), the routes between two stops, a route's departures on a date, and
 * the rider's bookings (made, listed by state, cancelled by code).
 */
interface ShuttleService {
    @GET("shuttle/v1/locations")
    suspend fun getLocations(
        @Query("pickup_id") pickupId: Int?,
    ): NetworkResponse<RetrofitResponse<List<BookingStopPoint>>, GenericErrorResponse>

    @GET("shuttle/v1/routes")
    suspend fun getRoutes(
        @Query("pickup_id") pickupId: Int,
        @Query("destination_id") destinationId: Int,
    ): NetworkResponse<RetrofitResponse<List<ShuttleRoute>>, GenericErrorResponse>

    @GET("shuttle/v1/schedules")
    suspend fun getSchedules(
        @Query("user_id") userId: String?,
        @Query("route_id") routeId: Int,
        @Query("pickup_id") pickupId: Int,
        @Query("destination_id") destinationId: Int,
        @Query("route_code") routeCode: String?,
        @Query("date") date: String?,
        @Query("city_id") cityId: Int,
    ): NetworkResponse<RetrofitResponse<ScheduleResponse>, GenericErrorResponse>

    @POST("shuttle/v1/bookings")
    suspend fun book(
        @Body request: BookingShuttleRequestModel,
    ): NetworkResponse<RetrofitResponse<BookingShuttleDetail>, GenericErrorResponse>

    /** The rider's bookings in one state ("booked", "completed", "cancelled"), a page at a time. */
    @GET("shuttle/v1/bookings")
    suspend fun getBookings(
        @Query("user_id") userId: String?,
        @Query("status") status: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): NetworkResponse<RetrofitResponse<List<BookingShuttleDetail>>, GenericErrorResponse>

    @POST("shuttle/v1/bookings/{code}/cancel")
    suspend fun cancel(
        @Path("code") bookingCode: String?,
    ): NetworkResponse<RetrofitResponse<BookingShuttleDetail>, GenericErrorResponse>
}
