package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.response.RescheduleConfirmationInfoResponse
import com.zalnelin.bluebird.data.order.response.RetryOrderTextResponse
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.data.order.models.BillingDetails
import com.zalnelin.bluebird.data.order.models.HomeLastOrder
import com.zalnelin.bluebird.data.order.models.HomeRateOrder
import com.zalnelin.bluebird.data.order.models.LastTripPurpose
import com.zalnelin.bluebird.data.order.response.CheckTippingResponse
import com.zalnelin.bluebird.data.order.response.MinimumFareResponse
import com.zalnelin.bluebird.data.order.response.OrdersResponse
import com.zalnelin.bluebird.data.order.response.PendingOrderResponse
import com.zalnelin.bluebird.data.order.response.RescheduleOrderResponse
import com.zalnelin.bluebird.data.order.response.RetryPaymentResponse
import com.zalnelin.bluebird.data.order.response.ScheduleAreaResponse
import com.zalnelin.bluebird.data.order.response.SubmitRescheduleResponse
import com.zalnelin.bluebird.data.order.response.TippingResponse
import com.zalnelin.bluebird.data.order.response.ValidateCustomTipResponse
import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
import com.zalnelin.bluebird.proto.OrderChangesResponse
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.flow.Flow
import protobuf.Event.EventResponse

/**
 * Interface for managing orders.
 */
interface OrderRepository {

    /**
     * Retrieves a list of ongoing orders.
     *
     * @param page The page number for pagination.
     * @param productType The type of product.
     * @param serviceType The type of service.
     * @return A list of ongoing orders.
     */
    suspend fun getOngoingOrders(page: Int, keyword: String, realtime: Boolean, category: String): NetworkResponse<RetrofitResponse<OrdersResponse>, GenericErrorResponse>

    /** A page (from 0) of the rider's past orders, of one category (empty for all). */
    suspend fun getOrders(category: String, forSearch: String, page: Int): NetworkResponse<RetrofitResponse<OrdersResponse>, GenericErrorResponse>

    /** Sets the trip purpose of an order. */
    suspend fun updateTripPurpose(orderId: Long, tripPurpose: String): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * Retrieves the order details based on the order ID.
     *
     * @param product
     * @param orderId The ID of the order.
     * @return The order details.
     */
    suspend fun getOrderDetail(product: ProductEnum?, orderId: Long): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * Looks an order up by a string request id instead of the numeric order id. The result is
     * untyped (Any).
     */
    suspend fun getOrderByRequestId(requestId: String): NetworkResponse<RetrofitResponse<PendingOrderResponse>, GenericErrorResponse>

    /**
     * Retrieves the billing details for a specific order.
     *
     * @param orderId The ID of the order.
     * @return The billing details.
     */
    suspend fun getBillingDetails(product: ProductEnum?, orderId: Long): NetworkResponse<RetrofitResponse<BillingDetails>, GenericErrorResponse>

    /**
     * Updates the rating of an order.
     */
    suspend fun updateOrderRating(product: ProductEnum?, orderId: Long, rating: Int, tip: Double?, driverNote: String, note: String, inlineRating: String, review: String, multiTie: String, latitude: Double?, longitude: Double?, isFavorite: Boolean, step: String): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * Hides the rating of an order.
     * @param orderId The ID of the order.
     */
    suspend fun hideRating(orderId: Long): NetworkResponse<Unit, GenericErrorResponse>

    /**
     * Updates the rating of the driver for an order.
     *
     * @param orderId The ID of the order.
     * @param rating The rating given by the user.
     * @param reason The reason for the rating.
     */
    suspend fun saveRatingDriver(product: ProductEnum?, orderID: Long, driverID: Int, note: String): NetworkResponse<RetrofitResponse<TippingResponse>, GenericErrorResponse>

    /**
     * Checks if tipping is allowed for an order.
     * @param productType The type of product.
     * @param orderId The ID of the order.
     */
    suspend fun checkTipping(product: ProductEnum?, orderId: Long): NetworkResponse<RetrofitResponse<CheckTippingResponse>, GenericErrorResponse>

    /**
     * Adds a custom tip for an order.
     * @param productType The type of product.
     * @param orderId The ID of the order.
     * @param customTip The custom tip amount.
     */
    suspend fun addTips(product: ProductEnum?, orderId: Long, tipsAmount: Double?): NetworkResponse<TippingResponse, GenericErrorResponse>

    /**
     * Validate Custom Tip
     * validate tips yang di-input oleh user.
     * @param orderId The id of the order.
     * @param customTipAmount The custom tip amount given by the user.
     */
    suspend fun validateCustomTip(orderId: Long, tips: Double?): NetworkResponse<ValidateCustomTipResponse, GenericErrorResponse>

    /**
     * Get the reschedule order summary of an order.
     * @param productType The type of product.
     * @param orderId The ID of the order.
     */
    suspend fun getRescheduleOrder(product: ProductEnum?, orderID: Long): NetworkResponse<RetrofitResponse<RescheduleOrderResponse>, GenericErrorResponse>


    /**
     * Get the reschedule confirmation info of an order.
     * @param productType The type of product.
     * @param orderId The ID of the order.
     * @param scheduleTime The scheduled time of order.
     */
    suspend fun rescheduleConfirmationInfo(product: ProductEnum?, orderID: Long, deviceId: String): NetworkResponse<RetrofitResponse<RescheduleConfirmationInfoResponse>, GenericErrorResponse>

    /**
     * Get the schedule area of an order.
     * @param query The query to search the schedule area.
     */
    suspend fun getScheduleArea(locLatLong: String): NetworkResponse<RetrofitResponse<ScheduleAreaResponse>, GenericErrorResponse>

    /**
     * Submit the reschedule order.
     * @param productType The type of product.
     * @param orderId The ID of the order.
     */
    suspend fun submitReschedule(product: ProductEnum?, orderID: Long): NetworkResponse<RetrofitResponse<SubmitRescheduleResponse>, GenericErrorResponse>

    /**
     * Hides the order.
     *
     * @param productType The type of product.
     * @param orderId The ID of the order.
     */
    suspend fun hideOrder(product: ProductEnum?, orderId: Long): NetworkResponse<Unit, GenericErrorResponse>

    /** Changes (or, with nulls, drops) an ongoing order's drop-off place. */
    suspend fun updateDropOff(orderId: Long, latitude: Double?, longitude: Double?, address: String?): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * Creates a new order.
     */
    suspend fun createOrder(
        user: User?,
        language: String,
        tripId: String?,
        appsflyerId: String?,
        requestId: String?,
        isUpsell: Boolean
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * Retrieves the state of an order.
     *
     * @param orderId The ID of the order.
     * @return The state of the order.
     */
    suspend fun getOrderState(orderId: Long): Flow<GRPCUtils.GRPCResponse<OrderChangesResponse>>

    /**
     * Retries an order for the given product and order ID. The result is untyped (Any).
     */
    suspend fun retryOrder(product: ProductEnum?, orderId: Long): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * Same inputs as retryOrder plus a page name, which is passed through unchanged.
     */
    suspend fun retryEasyRide(product: ProductEnum?, orderId: Long, tripId: String?): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * Typed result, read by GetOrderDetailUseCase for orders that are finding a fleet or have
     * timed out. productType is a plain string, so that caller sends an empty string when the
     * order has none, and 0 when its id is missing.
     */
    suspend fun getRetryOrderText(productId: String, orderId: Long): NetworkResponse<RetrofitResponse<RetryOrderTextResponse>, GenericErrorResponse>

    /**
     * Backs GetPreAuthStatusUseCase, which forwards orderId unchanged.
     */
    suspend fun getPreAuthStatus(orderId: Long): Flow<GRPCUtils.GRPCResponse<EventResponse>>

    /**
     * Keyed by a string key and a numeric product id rather than an order ID.
     */
    suspend fun getMinimumFareOrders(type: String, page: Int): NetworkResponse<RetrofitResponse<MinimumFareResponse>, GenericErrorResponse>

    /**
     * Checks the given time zone string against a pickup location.
     */
    suspend fun validateTimezone(pickUp: PickupLocation?, scheduleDate: String?): NetworkResponse<RetrofitResponse<ValidateTimezoneResponse>, GenericErrorResponse>

    /**
     * Takes only a string key; no order ID or product type.
     */
    suspend fun getLastTripPurpose(category: String): NetworkResponse<RetrofitResponse<List<LastTripPurpose>>, GenericErrorResponse>

    /**
     * Takes no arguments. The result is untyped (Any).
     */
    suspend fun getHomeLastOrder(): NetworkResponse<RetrofitResponse<List<HomeLastOrder>>, GenericErrorResponse>

    /**
     * Takes no arguments. The result is untyped (Any).
     */
    suspend fun getHomeRateOrder(): NetworkResponse<RetrofitResponse<HomeRateOrder>, GenericErrorResponse>

    /**
     * The amount is a string, not a number, so formatting it is up to the caller. Backs
     * RechargeOrderUseCase.
     */
    suspend fun rechargeOrder(orderId: Long, pickupNote: String, amount: String, fare: String): NetworkResponse<RetryPaymentResponse, GenericErrorResponse>

}
