/*
 * Serves school-bus data for the domain layer by passing each request to either a Retrofit service
 * or the gRPC service. Most calls read the user's token from UserUtil at call time and send it
 * along with a request object built from the caller's ids. getSchoolBusToken sends only the order
 * and request ids, with no token. The live order state is the only gRPC path: it adapts the
 * observer-based gRPC call into a Flow through GRPCUtils.flow. The REST calls return
 * NetworkResponse values that carry either the typed body or a GenericErrorResponse.
 */
package com.zalnelin.bluebird.data.schoolbus

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.schoolbus.models.Attendances
import com.zalnelin.bluebird.data.schoolbus.request.AttendancesRequest
import com.zalnelin.bluebird.data.schoolbus.request.CalendarRequest
import com.zalnelin.bluebird.data.schoolbus.request.SchoolBusAuthRequest
import com.zalnelin.bluebird.data.schoolbus.request.SchoolBusOrderRequest
import com.zalnelin.bluebird.data.schoolbus.response.ActiveStudentResponse
import com.zalnelin.bluebird.data.schoolbus.response.AttendancesResponse
import com.zalnelin.bluebird.data.schoolbus.response.CalendarResponse
import com.zalnelin.bluebird.data.schoolbus.response.SchoolBusAuthResponse
import com.zalnelin.bluebird.data.schoolbus.response.SchoolBusResponse
import com.zalnelin.bluebird.domain.schoolbus.SchoolBusRepository
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.flow.Flow
import protobuf.Schoolbus

class SchoolBusRepositoryImpl(
        private val schoolBusService: SchoolBusService,
        private val schoolBusGRPCService: SchoolBusGRPCService
) : SchoolBusRepository {
    /**
     * The token is read again on every request, so a changed login token is picked up on the next
     * call.
     */
    suspend fun getToken(): String =
            UserUtil.getToken()

    override suspend fun getListOrder(requestId: String): NetworkResponse<SchoolBusResponse, GenericErrorResponse> =
            schoolBusService.getListOrder(getToken(), SchoolBusOrderRequest(requestId))

    /**
     * The request body holds only requestId; orderId is passed to the service as a separate
     * argument.
     */
    override suspend fun getOrderDetail(requestId: String, orderId: Long): NetworkResponse<SchoolBusResponse, GenericErrorResponse> =
            schoolBusService.getOrderDetail(UserUtil.getToken(), SchoolBusOrderRequest(requestId), orderId)

    override suspend fun getListCalendar(requestId: String, month: Int, year: Int): NetworkResponse<CalendarResponse, GenericErrorResponse> =
            schoolBusService.getListCalendar(UserUtil.getToken(), CalendarRequest(requestId, month, year))

    override suspend fun addAttendances(attendances: List<Attendances>): NetworkResponse<RetrofitResponse<AttendancesResponse>, GenericErrorResponse> =
            schoolBusService.addAttendances(getToken(), AttendancesRequest(attendances))

    /**
     * This call sends no user token, only the order and request ids.
     */
    override suspend fun getSchoolBusToken(orderId: Long, requestId: String): NetworkResponse<SchoolBusAuthResponse, GenericErrorResponse> =
            schoolBusService.getSchoolBusToken(SchoolBusAuthRequest(orderId, requestId))

    /**
     * GRPCUtils.flow hands its lambda a stream observer, and the lambda starts the gRPC call with
     * it; the token is read when that lambda runs, not when getSBSOrderState is called.
     */
    override suspend fun getSBSOrderState(orderId: Long): Flow<GRPCUtils.GRPCResponse<Schoolbus.GetBusLiveTrackingStatusResponse>> {
        return GRPCUtils.flow { streamObserver ->
            schoolBusGRPCService.getSBSOrderState(getToken(), orderId, streamObserver)
        }
    }

    override suspend fun getListActiveStudent(requestId: String): NetworkResponse<ActiveStudentResponse, GenericErrorResponse> =
            schoolBusService.getListActiveStudent(getToken(), SchoolBusOrderRequest(requestId))
}
