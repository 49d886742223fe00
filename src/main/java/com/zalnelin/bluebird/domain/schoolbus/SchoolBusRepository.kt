/*
 * Declares the school bus backend the use cases delegate to, covering orders, students, attendance
 * and trip tracking. Most calls take a requestId, which the use cases fill with an auth token;
 * only getSBSOrderState and addAttendances take none.
 */
package com.zalnelin.bluebird.domain.schoolbus

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.schoolbus.models.Attendances
import com.zalnelin.bluebird.data.schoolbus.response.CalendarResponse
import com.zalnelin.bluebird.data.schoolbus.response.ActiveStudentResponse
import com.zalnelin.bluebird.data.schoolbus.response.AttendancesResponse
import com.zalnelin.bluebird.data.schoolbus.response.SchoolBusAuthResponse
import com.zalnelin.bluebird.data.schoolbus.response.SchoolBusResponse
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.flow.Flow
import protobuf.Schoolbus

/**
 * The REST calls return NetworkResponse; GetListCalendarUseCase relies on getListCalendar's to
 * rebuild the month grid. The trip state comes over gRPC as a flow.
 */
interface SchoolBusRepository {

    suspend fun getListOrder(requestId: String): NetworkResponse<SchoolBusResponse, GenericErrorResponse>

    suspend fun getOrderDetail(requestId: String, orderId: Long): NetworkResponse<SchoolBusResponse, GenericErrorResponse>

    suspend fun getListActiveStudent(requestId: String): NetworkResponse<ActiveStudentResponse, GenericErrorResponse>

    /**
     * Unlike the other REST calls here, its success body is wrapped in RetrofitResponse.
     */
    suspend fun addAttendances(attendances: List<Attendances>): NetworkResponse<RetrofitResponse<AttendancesResponse>, GenericErrorResponse>

    /**
     * Month and year are passed as given; GetListCalendarUseCase treats month as 1-based.
     */
    suspend fun getListCalendar(requestId: String, month: Int, year: Int): NetworkResponse<CalendarResponse, GenericErrorResponse>

    /**
     * Its updates arrive as GRPCResponse items when the returned flow is collected.
     */
    suspend fun getSBSOrderState(orderId: Long): Flow<GRPCUtils.GRPCResponse<Schoolbus.GetBusLiveTrackingStatusResponse>>

    suspend fun getSchoolBusToken(orderId: Long, requestId: String): NetworkResponse<SchoolBusAuthResponse, GenericErrorResponse>
}
