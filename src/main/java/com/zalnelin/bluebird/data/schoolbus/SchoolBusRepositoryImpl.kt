package com.zalnelin.bluebird.data.schoolbus

import com.zalnelin.bluebird.data.schoolbus.request.AttendancesRequest
import com.zalnelin.bluebird.data.schoolbus.request.CalendarRequest
import com.zalnelin.bluebird.data.schoolbus.request.SchoolBusAuthRequest
import com.zalnelin.bluebird.data.schoolbus.request.SchoolBusOrderRequest
import com.zalnelin.bluebird.domain.schoolbus.SchoolBusRepository
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.UserUtil
import kotlinx.coroutines.flow.Flow
import protobuf.Schoolbus

class SchoolBusRepositoryImpl(
        private val schoolBusService: SchoolBusService,
        private val schoolBusGRPCService: SchoolBusGRPCService
) : SchoolBusRepository {
    /**
     * The token is fetched again on every request rather than cached in the repository.
     */
    suspend fun getToken(): String =
            UserUtil.getToken()

    override suspend fun getListOrder(requestId: String): BaseResponse<SchoolBusListOrderResponse> =
            schoolBusService.getListOrder(getToken(), SchoolBusOrderRequest(requestId))

    override suspend fun getOrderDetail(requestId: String, orderId: Long): BaseResponse<SchoolBusOrderDetail> =
            schoolBusService.getOrderDetail(UserUtil.getToken(), SchoolBusOrderRequest(requestId), orderId)

    override suspend fun getListCalendar(requestId: String, memberId: Int, year: Int): BaseResponse<DataCalendarResponse?> =
            schoolBusService.getListCalendar(UserUtil.getToken(), CalendarRequest(requestId, memberId, year))

    override suspend fun addAttendances(attendances: List<Attendance>): BaseResponse<Nothing?> =
            schoolBusService.addAttendances(getToken(), AttendancesRequest(attendances))

    /**
     * Unlike the other calls, this request carries no user token.
     */
    override suspend fun getSchoolBusToken(orderId: Long, requestId: String): BaseResponse<SchoolBusTokenResponse?> =
            schoolBusService.getSchoolBusToken(SchoolBusAuthRequest(orderId, requestId))

    /**
     * The gRPC call is issued from the block passed to GRPCUtils.flow, which supplies the
     * observer. The user token is read inside that block.
     */
    override suspend fun getSBSOrderState(orderId: Long): Flow<BaseResponse<Schoolbus.GetBusLiveTrackingStatusResponse>?> {
        return GRPCUtils.flow { streamObserver ->
            schoolBusGRPCService.getSBSOrderState(getToken(), orderId, streamObserver)
        }
    }

    override suspend fun getListActiveStudent(requestId: String): BaseResponse<ListActiveStudentResponse?> =
            schoolBusService.getListActiveStudent(getToken(), SchoolBusOrderRequest(requestId))
}
