package com.zalnelin.bluebird.domain.schoolbus

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.schoolbus.response.CalendarResponse

/**
 * Only getListCalendar returns a typed NetworkResponse, which GetListCalendarUseCase relies on to
 * rebuild the month grid. The rest return Any.
 */
interface SchoolBusRepository {

    suspend fun getListOrder(authToken: String): Any

    suspend fun getOrderDetail(authToken: String, orderId: Long): Any

    suspend fun getListActiveStudent(authToken: String): Any

    suspend fun addAttendances(attendances: List<*>): Any

    suspend fun getListCalendar(authToken: String, month: Int, year: Int): NetworkResponse<CalendarResponse, *>

    suspend fun getSBSOrderState(id: Long): Any

    suspend fun getSchoolBusToken(id: Long, authToken: String): Any
}
