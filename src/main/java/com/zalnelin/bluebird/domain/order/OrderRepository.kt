package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.response.RescheduleConfirmationInfoResponse
import com.zalnelin.bluebird.data.order.response.RescheduleResponse
import com.zalnelin.bluebird.data.order.response.RetryOrderTextResponse
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.ErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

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
    suspend fun getOngoingOrders(
        page: Int,
        productType: String,
        flag: Boolean,
        serviceType: String
    ): Any

    /**
     * Retrieves the order details based on the order ID.
     *
     * @param product
     * @param orderId The ID of the order.
     * @return The order details.
     */
    suspend fun getOrderDetail(
        product: ProductEnum,
        orderId: Long
    ): NetworkResponse<RetrofitResponse<OrderDetail>, ErrorResponse<String>>

    /**
     * Looks an order up by a string request id instead of the numeric order id. The result is
     * untyped (Any).
     */
    suspend fun getOrderByRequestId(requestId: String): Any

    /**
     * Retrieves the billing details for a specific order.
     *
     * @param orderId The ID of the order.
     * @return The billing details.
     */
    suspend fun getBillingDetails(product: ProductEnum, orderId: Long): Any

    /**
     * Updates the rating of an order.
     */
    suspend fun updateOrderRating(
        product: ProductEnum,
        orderId: Long,
        rating: Int,
        tipping: Double?,
        reason: String,
        specificReason: String,
        bluebirdComment: String?,
        transportComment: String?,
        joobCommend: String?,
        myBlueBirdReviewSelected: Double?,
        transportReviewSelected: Double?,
        nobodySellInsurance: Boolean,
        comment: String
    ): Any

    /**
     * Hides the rating of an order.
     * @param orderId The ID of the order.
     */
    suspend fun hideRating(orderId: Long): Any

    /**
     * Updates the rating of the driver for an order.
     *
     * @param orderId The ID of the order.
     * @param rating The rating given by the user.
     * @param reason The reason for the rating.
     */
    suspend fun saveRatingDriver(productType: ProductEnum, orderId: Long, rating: Int, reason: String): Any

    /**
     * Checks if tipping is allowed for an order.
     * @param productType The type of product.
     * @param orderId The ID of the order.
     */
    suspend fun checkTipping(productType: ProductEnum, orderId: Long): Any

    /**
     * Adds a custom tip for an order.
     * @param productType The type of product.
     * @param orderId The ID of the order.
     * @param customTip The custom tip amount.
     */
    suspend fun addTips(productType: ProductEnum, orderId: Long, customTip: Double?): Any

    /**
     * Validate Custom Tip
     * validate tips yang di-input oleh user.
     * @param orderId The id of the order.
     * @param customTipAmount The custom tip amount given by the user.
     */
    suspend fun validateCustomTip(orderId: Long, customTipAmount: Double?) : Any

    /**
     * Get the reschedule order summary of an order.
     * @param productType The type of product.
     * @param orderId The ID of the order.
     */
    suspend fun getRescheduleOrder(
        productType: ProductEnum,
        orderId: Long
    ): NetworkResponse<RetrofitResponse<RescheduleResponse>?, ErrorResponse<String>>


    /**
     * Get the reschedule confirmation info of an order.
     * @param productType The type of product.
     * @param orderId The ID of the order.
     * @param scheduleTime The scheduled time of order.
     */
    suspend fun rescheduleConfirmationInfo(
        productType: ProductEnum,
        orderId: Long,
        scheduleTime: String
    ): NetworkResponse<RetrofitResponse<List<RescheduleConfirmationInfoResponse>>?, ErrorResponse<String>>

    /**
     * Get the schedule area of an order.
     * @param query The query to search the schedule area.
     */
    suspend fun getScheduleArea(query: String): Any

    /**
     * Submit the reschedule order.
     * @param productType The type of product.
     * @param orderId The ID of the order.
     */
    suspend fun submitReschedule(productType: ProductEnum, orderId: Long): Any

    /**
     * Hides the order.
     *
     * @param productType The type of product.
     * @param orderId The ID of the order.
     */
    suspend fun hideOrder(productType: ProductEnum, orderId: Long): Any

    /**
     * Creates a new order.
     */
    suspend fun createOrder(
        user: User,
        pickupAddress: String,
        destinationAddress: String,
        orderRequest: String,
        token: String,
        simulationOrder: Boolean
    ): Any

    /**
     * Retrieves the state of an order.
     *
     * @param orderId The ID of the order.
     * @return The state of the order.
     */
    suspend fun getOrderState(orderId: Long): Any

    /**
     * Retries an order for the given product and order ID. The result is untyped (Any).
     */
    suspend fun retryOrder(productType: ProductEnum, orderId: Long): Any

    /**
     * Same inputs as retryOrder plus a page name, which is passed through unchanged.
     */
    suspend fun retryEasyRide(productType: ProductEnum, orderId: Long, pageName: String): Any

    /**
     * Typed result, read by GetOrderDetailUseCase for orders that are finding a fleet or have
     * timed out. productType is a plain string, so that caller sends an empty string when the
     * order has none, and 0 when its id is missing.
     */
    suspend fun getRetryOrderText(
        productType: String,
        orderId: Long
    ): NetworkResponse<RetrofitResponse<RetryOrderTextResponse>, ErrorResponse<String>>

    /**
     * Backs GetPreAuthStatusUseCase, which forwards orderId unchanged.
     */
    suspend fun getPreAuthStatus(orderId: Long): Any

    /**
     * Keyed by a string key and a numeric product id rather than an order ID.
     */
    suspend fun getMinimumFareOrders(key: String, productId: Int): Any

    /**
     * Checks the given time zone string against a pickup location.
     */
    suspend fun validateTimezone(pickup: PickupLocation, timeZone: String): Any

    /**
     * Takes only a string key; no order ID or product type.
     */
    suspend fun getLastTripPurpose(key: String): Any

    /**
     * Takes no arguments. The result is untyped (Any).
     */
    suspend fun getHomeLastOrder(): Any

    /**
     * Takes no arguments. The result is untyped (Any).
     */
    suspend fun getHomeRateOrder(): Any

    /**
     * The amount is a string, not a number, so formatting it is up to the caller. Backs
     * RechargeOrderUseCase.
     */
    suspend fun rechargeOrder(orderId: Long, paymentSystemId: String, amount: String, textTo: String): Any

}
