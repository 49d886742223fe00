/*
 * Implements OrderRepository by sending each call to the REST OrderService or the gRPC
 * OrderGRPCService, and passes the current user token with every request. Most methods are
 * one-line delegations. They wrap arguments into request objects and turn an optional ProductEnum
 * into its id string, which is empty when the product is null. createOrder differs: it reads the
 * pending PreOrder, stamps it with a date built from the service area's server time and timezone,
 * and picks an endpoint by category. The two gRPC methods turn observer-based calls into Flows
 * through GRPCUtils.flow.
 */
package com.zalnelin.bluebird.data.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.request.AddTipsRequest
import com.zalnelin.bluebird.data.order.request.RechargeBookingRequest
import com.zalnelin.bluebird.data.order.request.RescheduleConfInfoRequest
import com.zalnelin.bluebird.data.order.request.RetryEasyRideRequest
import com.zalnelin.bluebird.data.order.request.RetryOrderRequest
import com.zalnelin.bluebird.data.order.request.SaveRatingDriverRequest
import com.zalnelin.bluebird.data.order.request.UpdateDropOffRequest
import com.zalnelin.bluebird.data.order.request.UpdateOrderRequest
import com.zalnelin.bluebird.data.order.request.UpdateTripPurposeRequest
import com.zalnelin.bluebird.data.order.request.ValidateCustomTipRequest
import com.zalnelin.bluebird.data.order.request.ValidateTimezoneRequest
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.proto.OrderChangesResponse
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.SecuredDate
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PreAuthEventTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.flow.Flow
import protobuf.Event.EventResponse

class OrderRepositoryImpl(
        private val orderService: OrderService,
        private val orderGRPCService: OrderGRPCService
) : OrderRepository {

    /**
     * A getter with no backing field, so UserUtil.getToken() is read again on every call, and a
     * token changed between calls is used by the next one.
     */
    val token
        get() = UserUtil.getToken()

    override suspend fun getHomeRateOrder() = orderService.getHomeRateOrder(token)

    override suspend fun hideRating(orderId: Long) = orderService.hideRating(token, orderId)

    override suspend fun getHomeLastOrder() = orderService.getHomeLastOrder(token)

    /**
     * product?.id.orEmpty() sends an empty string when product is null, so a call with a null
     * product still reaches the endpoint with a blank product id instead of failing locally.
     */
    override suspend fun getOrderDetail(product: ProductEnum?, orderId: Long) = orderService.getOrderDetail(token, product?.id.orEmpty(), orderId)

    override suspend fun retryOrder(product: ProductEnum?, orderId: Long) = orderService.retryOrder(token, RetryOrderRequest(orderId, product?.id.orEmpty()))

    override suspend fun getOngoingOrders(
            page: Int,
            keyword: String,
            realtime: Boolean,
            category: String
    ) = orderService.getOngoingOrders(token, page, keyword, realtime, category)

    override suspend fun getMinimumFareOrders(type: String, page: Int) =
            orderService.getMinimumFareOrder(token, type, page)

    override suspend fun createOrder(
            user: User?, language: String, tripId: String?, appsflyerId: String?,
            requestId: String?, isUpsell: Boolean
    ) : NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse> {
        val preOrder = PreOrder.get()
        // The date comes from the server time and timezone of the PreOrder's service area, not
        // from the device clock, and either value may be null when serviceArea is missing.
        val date = SecuredDate()

        date.initServerDate(preOrder.serviceArea?.serverTime, preOrder.serviceArea?.timezone)
        val dateNow = date.getDate()

        // The same dateNow instant is formatted for the request header argument and given to
        // toOrderRequest, so both carry one time.
        val formattedDate = DateUtils.dateToString(dateNow, DateUtils.DATE_FORMAT_UTC)
        val orderRequest = preOrder.toOrderRequest(dateNow, language, user, tripId, appsflyerId, requestId, isUpsell)
        // Only the RIDE category goes to createRideOrder, and every other category goes to
        // createOrder.
        return if (preOrder.category == CategoryEnum.RIDE)
        {
            orderService.createRideOrder(token, formattedDate, orderRequest)
        }
        else
        {
            orderService.createOrder(token, formattedDate, orderRequest)
        }

    }

    /**
     * tripId may be null, and it is sent as trip_id in the request body.
     */
    override suspend fun retryEasyRide(product: ProductEnum?, orderId: Long, tripId: String?) = orderService.retryEasyRide(token, product?.id.orEmpty(),
            orderId, RetryEasyRideRequest(tripId = tripId))

    /**
     * OrderService takes pickupNote before orderId here, the reverse of this method's parameter
     * order, so keep the positions in step if either signature changes.
     */
    override suspend fun rechargeOrder(orderId: Long, pickupNote: String, amount: String, fare: String) = orderService.rechargeOrder(
            token, pickupNote, orderId, RechargeBookingRequest(amount, fare))

    /**
     * The page size is fixed by HISTORY_PAGE_SIZE, so callers pass only the page number; for
     * example, page 3 with a size of 10 asks for the third block of ten orders.
     */
    override suspend fun getOrders(category: String, forSearch: String, page: Int) =
            orderService.getHistoryOrders(token, HISTORY_PAGE_SIZE, category, forSearch, page)

    override suspend fun updateTripPurpose(orderId: Long, tripPurpose: String) =
            orderService.updateTripPurpose(token, orderId, UpdateTripPurposeRequest(tripPurpose))

    override suspend fun hideOrder(product: ProductEnum?,orderId: Long) = orderService.hideOrder(token, product?.id.orEmpty(), orderId)

    override suspend fun updateDropOff(orderId: Long, latitude: Double?, longitude: Double?, address: String?) =
        orderService.updateDropOff(token, orderId, UpdateDropOffRequest(latitude, longitude, address))

    /**
     * The rating is sent as a string, so a rating of 5 goes out as "5"; tip, latitude and
     * longitude stay nullable in the request.
     */
    override suspend fun updateOrderRating(product: ProductEnum?, orderId: Long, rating: Int, tip: Double?, driverNote: String, note: String,
                                           inlineRating: String, review: String, multiTie: String,
                                           latitude: Double?, longitude: Double?, isFavorite: Boolean, step: String) =
            orderService.updateOrder(token, product?.id.orEmpty(), orderId, UpdateOrderRequest(rating.toString(), tip,
                    driverNote, note, inlineRating, review, multiTie, latitude, longitude))

    /**
     * GRPCUtils.flow supplies the observer as it, and the order change results reach the returned
     * Flow through that observer, each wrapped in a GRPCResponse.
     */
    override suspend fun getOrderState(orderId: Long): Flow<GRPCUtils.GRPCResponse<OrderChangesResponse>> = GRPCUtils.flow {
        orderGRPCService.getOrderState(token, orderId, it)
    }

    override suspend fun getLastTripPurpose(category: String) = orderService.getLastTripPurpose(token, category)

    /**
     * The event type is always CREDIT_CARD, and the Long id is turned into text for the event
     * request, so order 123 is sent as "123".
     */
    override suspend fun getPreAuthStatus(orderId: Long): Flow<GRPCUtils.GRPCResponse<EventResponse>> = GRPCUtils.flow {
        orderGRPCService.getPreAuthStatus(token, PreAuthEventTypeEnum.CREDIT_CARD.type, orderId.toString() , it)
    }

    override suspend fun addTips(product: ProductEnum?, orderId: Long, tipsAmount: Double?) = orderService.addTips(token, product?.id.orEmpty(), orderId, AddTipsRequest(tipsAmount))

    override suspend fun checkTipping(product: ProductEnum?, orderId: Long) = orderService.checkTipping(token, product?.id.orEmpty(), orderId)

    override suspend fun validateCustomTip(orderId: Long, tips: Double?) = orderService.validateCustomTip(token, ValidateCustomTipRequest(orderId, tips))

    override suspend fun getBillingDetails(product: ProductEnum?, orderId: Long) = orderService.getBillingDetails(token, product?.id.orEmpty(), orderId)

    /**
     * Both the pickup location and the schedule date may be null and are placed in the request as
     * given.
     */
    override suspend fun validateTimezone(pickUp: PickupLocation?, scheduleDate: String?) = orderService.validateTimezone(token, ValidateTimezoneRequest(pickUp, scheduleDate))

    override suspend fun saveRatingDriver(product: ProductEnum?, orderID: Long, driverID: Int, note: String) = orderService.saveRatingDriver(token, product?.id.orEmpty(), orderID, SaveRatingDriverRequest(driverID, note))

    override suspend fun getRescheduleOrder(product: ProductEnum?, orderID: Long) = orderService.getRescheduleOrder(token, product?.id.orEmpty(), orderID)

    override suspend fun rescheduleConfirmationInfo(product: ProductEnum?, orderID: Long, deviceId: String) = orderService.rescheduleConfirmationInfo(token, product?.id.orEmpty(), orderID, RescheduleConfInfoRequest(deviceId))

    override suspend fun submitReschedule(product: ProductEnum?, orderID: Long) = orderService.submitReschedule(token, product?.id.orEmpty(), orderID)

    /**
     * This method takes a raw product id string rather than a ProductEnum, so no empty-string
     * mapping happens and the caller must supply the id.
     */
    override suspend fun getRetryOrderText(productId: String, orderId: Long) = orderService.textRetryOrder(token,productId, orderId)

    override suspend fun getOrderByRequestId(requestId: String) = orderService.getOrderByRequestId(token, requestId)

    override suspend fun getScheduleArea(locLatLong: String) = orderService.getScheduleArea(token, locLatLong)

    /**
     * Private, so the page size is visible only inside this repository.
     */
    private companion object {
        /** The older history screens load ten orders to a page. */
        const val HISTORY_PAGE_SIZE = 10
    }
}
