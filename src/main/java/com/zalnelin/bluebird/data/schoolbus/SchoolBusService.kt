/*
 * Declares the Retrofit API for school bus requests. Each method is a suspending POST with a JSON
 * body. Its result comes back as a NetworkResponse holding either the typed success body or a
 * GenericErrorResponse. Every call except getSchoolBusToken sends the caller's token in a "Token"
 * header, while the auth call posts only a SchoolBusAuthRequest. getListActiveStudent,
 * getListOrder and getOrderDetail all take a SchoolBusOrderRequest body, and the two order calls
 * also share the SchoolBusResponse result type.
 */
package com.zalnelin.bluebird.data.schoolbus

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.schoolbus.request.AttendancesRequest
import com.zalnelin.bluebird.data.schoolbus.request.CalendarRequest
import com.zalnelin.bluebird.data.schoolbus.request.SchoolBusAuthRequest
import com.zalnelin.bluebird.data.schoolbus.request.SchoolBusOrderRequest
import com.zalnelin.bluebird.data.schoolbus.response.ActiveStudentResponse
import com.zalnelin.bluebird.data.schoolbus.response.AttendancesResponse
import com.zalnelin.bluebird.data.schoolbus.response.CalendarResponse
import com.zalnelin.bluebird.data.schoolbus.response.SchoolBusAuthResponse
import com.zalnelin.bluebird.data.schoolbus.response.SchoolBusResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SchoolBusService {

    @Headers("Content-Type: application/json")
    @POST("v6/schoolbus/active-students")
    suspend fun getListActiveStudent(
        @Header("Token") token: String,
        @Body schoolBusOrderRequest: SchoolBusOrderRequest
    ): NetworkResponse<ActiveStudentResponse, GenericErrorResponse>


    @Headers("Content-Type: application/json")
    @POST("v6/schoolbus/get-order-detail")
    suspend fun getListOrder(
        @Header("Token") token: String,
        @Body schoolBusOrderRequest: SchoolBusOrderRequest
    ): NetworkResponse<SchoolBusResponse, GenericErrorResponse>


    /**
     * Uses the same base path as getListOrder with memberId appended as the last path segment, so
     * memberId 42 posts to v6/schoolbus/get-order-detail/42; the order request body is still sent
     * with it.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/schoolbus/get-order-detail/{member_id}")
    suspend fun getOrderDetail(
        @Header("Token") token: String,
        @Body schoolBusOrderRequest: SchoolBusOrderRequest,
        @Path("member_id") memberId: Long
    ): NetworkResponse<SchoolBusResponse, GenericErrorResponse>


    /**
     * Posts a CalendarRequest to the absence-dates endpoint and returns the parsed
     * CalendarResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/schoolbus/list-of-absence-dates")
    suspend fun getListCalendar(
        @Header("Token") token: String,
        @Body schoolBusCalendarRequest: CalendarRequest
    ): NetworkResponse<CalendarResponse, GenericErrorResponse>


    /**
     * Unlike the other calls, the success body here is a RetrofitResponse wrapping
     * AttendancesResponse, so callers unwrap one more level to reach the data.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/schoolbus/skip-bus")
    suspend fun addAttendances(
        @Header("Token") token: String,
        @Body attendancesRequest: AttendancesRequest
    ): NetworkResponse<RetrofitResponse<AttendancesResponse>, GenericErrorResponse>


    @Headers("Content-Type: application/json")
    @POST("v6/schoolbus/fleet_tracking/auth")
    suspend fun getSchoolBusToken(
        @Body authRequest: SchoolBusAuthRequest
    ): NetworkResponse<SchoolBusAuthResponse, GenericErrorResponse>
}
