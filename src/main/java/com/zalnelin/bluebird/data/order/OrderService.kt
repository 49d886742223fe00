/*
 * Declares the Retrofit HTTP contract the app uses to create, read, change, cancel, rate, tip and
 * reschedule orders. Retrofit builds the implementation at runtime, and each suspend method issues
 * one request and resumes with a NetworkResponse. HTTP and I/O failures therefore come back as
 * values rather than exceptions, with error bodies parsed into GenericErrorResponse. Every method
 * takes the session token as an explicit Token header argument, so a caller must hold it before
 * calling. Most success bodies are wrapped in RetrofitResponse, but a few come back as their
 * payload type, a String or Unit, and callers unwrap each one by its declared type.
 */
package com.zalnelin.bluebird.data.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.BillingDetails
import com.zalnelin.bluebird.data.order.models.CancelBookingRequest
import com.zalnelin.bluebird.data.order.models.HomeLastOrder
import com.zalnelin.bluebird.data.order.models.HomeRateOrder
import com.zalnelin.bluebird.data.order.models.LastTripPurpose
import com.zalnelin.bluebird.data.order.models.MinimumBalance
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.PickupInstructionSuggestions
import com.zalnelin.bluebird.data.order.request.AddTipsRequest
import com.zalnelin.bluebird.data.order.request.DeleteTripHistoryRequest
import com.zalnelin.bluebird.data.order.request.OrderRequest
import com.zalnelin.bluebird.data.order.request.RateDriverRequest
import com.zalnelin.bluebird.data.order.request.RechargeBookingRequest
import com.zalnelin.bluebird.data.order.request.RescheduleConfInfoRequest
import com.zalnelin.bluebird.data.order.request.RetryEasyRideRequest
import com.zalnelin.bluebird.data.order.request.RetryOrderRequest
import com.zalnelin.bluebird.data.order.request.SaveRatingDriverRequest
import com.zalnelin.bluebird.data.order.request.UpdateDropOffRequest
import com.zalnelin.bluebird.data.order.request.UpdateFeedbackRequest
import com.zalnelin.bluebird.data.order.request.UpdateOrderRequest
import com.zalnelin.bluebird.data.order.request.UpdateTripPurposeRequest
import com.zalnelin.bluebird.data.order.request.ValidateCustomTipRequest
import com.zalnelin.bluebird.data.order.request.ValidateTimezoneRequest
import com.zalnelin.bluebird.data.order.response.CheckTippingResponse
import com.zalnelin.bluebird.data.order.response.MinimumFareResponse
import com.zalnelin.bluebird.data.order.response.OrdersResponse
import com.zalnelin.bluebird.data.order.response.PendingOrderResponse
import com.zalnelin.bluebird.data.order.response.RentWarningDurationResponse
import com.zalnelin.bluebird.data.order.response.RescheduleConfirmationInfoResponse
import com.zalnelin.bluebird.data.order.response.RescheduleOrderResponse
import com.zalnelin.bluebird.data.order.response.RetryOrderTextResponse
import com.zalnelin.bluebird.data.order.response.RetryPaymentResponse
import com.zalnelin.bluebird.data.order.response.ScheduleAreaResponse
import com.zalnelin.bluebird.data.order.response.SubmitRescheduleResponse
import com.zalnelin.bluebird.data.order.response.TippingResponse
import com.zalnelin.bluebird.data.order.response.ValidateCustomTipResponse
import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.response.SuccessStateResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * No path has a leading slash, so Retrofit appends each one to the base URL's path, and versioned
 * (v6/) and unversioned routes share one base URL.
 */
interface OrderService {

    /**
     * Besides the token, Device-Time carries the client clock as a header, and the server answers
     * with an OrderDetail wrapped in RetrofitResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/orders")
    suspend fun createOrder(
        @Header("Token") token: String,
        @Header("Device-Time") deviceTime: String,
        @Body orderRequest: OrderRequest
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * This has the same headers, body type and result as createOrder but posts to a different,
     * unversioned route, so the choice of method decides which route receives the OrderRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("ride/order/create")
    suspend fun createRideOrder(
        @Header("Token") token: String,
        @Header("Device-Time") deviceTime: String,
        @Body orderRequest: OrderRequest
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    @HTTP(
        method = "DELETE",
        path = "me/orders/{product_type}/{order_id}",
        hasBody = true
    )
    /**
     * On success the body is delivered as a plain String, not wrapped in RetrofitResponse, so
     * callers get no structured payload from a cancel.
     */
    @Headers("Content-Type: application/json")
    suspend fun cancelBookingByOrderId(
        @Header("Token") token: String,
        @Path("order_id") orderId: Long,
        @Path("product_type") productType: String,
        @Body cancelBookingRequest: CancelBookingRequest
    ): NetworkResponse<String, GenericErrorResponse>

    @HTTP(
        method = "DELETE",
        path = "me/orders/{product_type}/request/{request_id}",
        hasBody = true
    )
    @Headers("Content-Type: application/json")
    suspend fun cancelBookingByRequestId(
        @Header("Token") token: String,
        @Path("request_id") requestId: String,
        @Path("product_type") productType: String,
        @Body cancelBookingRequest: CancelBookingRequest
    ): NetworkResponse<String, GenericErrorResponse>

    /**
     * Only the token is sent, so which order counts as current is decided from that header alone.
     */
    @GET("me/orders/current")
    suspend fun getCurrentOrder(
        @Header("Token") token: String
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * This returns a PendingOrderResponse rather than an OrderDetail, so a lookup by request id
     * yields a different model from getOrderDetail's lookup by product type and numeric id.
     */
    @GET("v6/me/orders/request_id/{request_id}")
    suspend fun getOrderByRequestId(
        @Header("Token") token: String,
        @Path("request_id") requestId: String
    ): NetworkResponse<RetrofitResponse<PendingOrderResponse>, GenericErrorResponse>

    @GET("order/billing_details/{product_type}/{order_id}")
    suspend fun getBillingDetails(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long
    ): NetworkResponse<RetrofitResponse<BillingDetails>, GenericErrorResponse>

    /**
     * The keyword is always sent. An empty String still goes out as "keyword=" rather than being
     * omitted, because Retrofit drops only null query values.
     */
    @GET("v6/me/last_trip_purpose")
    suspend fun getLastTripPurpose(
        @Header("Token") token: String,
        @Query("keyword") keyword: String
    ): NetworkResponse<RetrofitResponse<List<LastTripPurpose>>, GenericErrorResponse>

    /**
     * updateTripPurpose, updateDropOff, rateDriver, updateFeedback and deleteTripHistory all PATCH
     * the same me/orders/{order_id} route. Only the body type differs, so what each call changes
     * depends on which fields its request class serializes.
     */
    @PATCH("me/orders/{order_id}")
    @Headers("Content-Type: application/json")
    suspend fun updateTripPurpose(
        @Header("Token") token: String,
        @Path("order_id") orderId: Long,
        @Body updateTripPurposeRequest: UpdateTripPurposeRequest
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * The location is passed as a single query String, which Retrofit URL-encodes. The reply is a
     * list of suggestions wrapped in RetrofitResponse.
     */
    @GET("v6/me/orders/info/instruction")
    suspend fun getPickupInstructions(
        @Header("Token") token: String,
        @Query("pickup_location") pickupLocation: String,
    ): NetworkResponse<RetrofitResponse<List<PickupInstructionSuggestions>>, GenericErrorResponse>

    /**
     * Unlike the shared unversioned PATCH route, this versioned one also carries product_type in
     * the path beside the numeric order id.
     */
    @PATCH("v6/me/orders/{product_type}/{order_id}")
    @Headers("Content-Type: application/json")
    suspend fun updateOrder(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long,
        @Body updateOrderRequestEntity: UpdateOrderRequest
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * Paging here uses an opaque String cursor, passed on as given, rather than the page number
     * used by getHistoryOrders. scheduled is sent as the literal true or false.
     */
    @GET("v6/me/orders/ongoing/all")
    suspend fun getOngoingOrders(
        @Header("Token") token: String,
        @Query("limit") limit: Int,
        @Query("service_type") serviceType: String,
        @Query("scheduled") scheduled: Boolean,
        @Query("cursor") nextCursor: String
    ): NetworkResponse<RetrofitResponse<OrdersResponse>, GenericErrorResponse>

    /** The rider's past orders, a page of limit at a time, of one category (empty for all). */
    @GET("v6/me/orders/history/all")
    suspend fun getHistoryOrders(
        @Header("Token") token: String,
        @Query("limit") limit: Int,
        @Query("service_type") serviceType: String,
        @Query("search") search: String,
        @Query("page") page: Int
    ): NetworkResponse<RetrofitResponse<OrdersResponse>, GenericErrorResponse>

    /**
     * This is another body on the shared me/orders/{order_id} PATCH, and the reply is an
     * OrderDetail wrapped in RetrofitResponse.
     */
    @PATCH("me/orders/{order_id}")
    @Headers("Content-Type: application/json")
    suspend fun updateDropOff(
        @Header("Token") token: String,
        @Path("order_id") orderId: Long,
        @Body updateDropOffRequest: UpdateDropOffRequest
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * This is a read-only GET whose CheckTippingResponse is wrapped in RetrofitResponse, while
     * addTips below returns its TippingResponse unwrapped.
     */
    @GET("v6/me/orders/{product_type}/{order_id}/check_tipping")
    suspend fun checkTipping(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long
    ): NetworkResponse<RetrofitResponse<CheckTippingResponse>, GenericErrorResponse>

    /**
     * Fetches one order by product type and numeric id. The same pair addresses the tips,
     * rent_info, hide, feedback, reschedule and recharge sub-routes below.
     */
    @GET("v6/me/orders/{product_type}/{order_id}")
    suspend fun getOrderDetail(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * The result is TippingResponse itself, not RetrofitResponse<TippingResponse> as
     * saveRatingDriver returns, so the two tip-related calls unwrap differently.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/orders/{product_type}/{order_id}/tips")
    suspend fun addTips(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long,
        @Body addTipsRequest: AddTipsRequest
    ): NetworkResponse<TippingResponse, GenericErrorResponse>

    /**
     * Like checkTipping, this is a GET on a sub-route of the product-type and order-id pair, with
     * its payload wrapped in RetrofitResponse.
     */
    @GET("v6/me/orders/{product_type}/{order_id}/rent_info")
    suspend fun checkDurationRent(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long
    ): NetworkResponse<RetrofitResponse<RentWarningDurationResponse>, GenericErrorResponse>

    /**
     * This sends the rating on the shared PATCH route; saveRatingDriver posts to a separate
     * versioned route with a different body and result type.
     */
    @PATCH("me/orders/{order_id}")
    @Headers("Content-Type: application/json")
    suspend fun rateDriver(
        @Header("Token") token: String,
        @Path("order_id") orderId: Long,
        @Body rateDriverRequest: RateDriverRequest
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    @PATCH("me/orders/{order_id}")
    @Headers("Content-Type: application/json")
    suspend fun updateFeedback(
        @Header("Token") token: String,
        @Path("order_id") orderId: Long,
        @Body updateFeedbackRequest: UpdateFeedbackRequest
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * Both query values are required because neither parameter is nullable: pickup_location goes
     * as a String and service_type_id as an Int.
     */
    @GET("v6/service_types/calculate_min_fare")
    suspend fun getMinimumFareOrder(
        @Header("Token") token: String,
        @Query("pickup_location") pickUpLocation: String,
        @Query("service_type_id") serviceTypeId: Int
    ): NetworkResponse<RetrofitResponse<MinimumFareResponse>, GenericErrorResponse>

    /**
     * The radius arrives as a String inside RetrofitResponse, so a caller must parse it before
     * using it as a number.
     */
    @GET("v6/radius")
    suspend fun getPickupInstructionRadius(
        @Header("Token") token: String,
    ): NetworkResponse<RetrofitResponse<String>, GenericErrorResponse>

    /**
     * This posts a RetryEasyRideRequest for an order addressed in the path and yields an
     * OrderDetail, unlike retryOrder, which identifies the order only through its body.
     */
    @POST("v6/me/orders/{product_type}/{order_id}/easy_ride")
    @Headers("Content-Type: application/json")
    suspend fun retryEasyRide(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long,
        @Body retryEasyRideRequest: RetryEasyRideRequest
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    @POST("v6/me/orders/{product_type}/{order_id}/hide")
    @Headers("Content-Type: application/json")
    suspend fun hideOrder(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long,
    ): NetworkResponse<Unit, GenericErrorResponse>

    /**
     * This issues a GET on the feedback route. The payload is typed Any?, so callers receive it
     * untyped and can rely only on whether the call succeeded.
     */
    @GET("v6/me/orders/{product_type}/{order_id}/feedback")
    @Headers("Content-Type: application/json")
    suspend fun updateRatingToStore(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long,
    ): NetworkResponse<RetrofitResponse<Any?>, GenericErrorResponse>

    /**
     * Unlike most order routes, product_type and order_id go in the query string here rather than
     * in the path.
     */
    @GET("retry_order/text")
    @Headers("Content-Type: application/json")
    suspend fun textRetryOrder(
        @Header("Token") token: String,
        @Query("product_type") productType: String,
        @Query("order_id") orderId: Long,
    ): NetworkResponse<RetrofitResponse<RetryOrderTextResponse>, GenericErrorResponse>

    /**
     * This GET sends only the token and returns a list of HomeLastOrder wrapped in
     * RetrofitResponse.
     */
    @GET("v6/me/orders/home/last-order")
    suspend fun getHomeLastOrder(
        @Header("Token") token: String,
    ): NetworkResponse<RetrofitResponse<List<HomeLastOrder>>, GenericErrorResponse>

    /**
     * The pickup instruction is addressed by a numeric pickup id in the path, and the outcome
     * comes back as a wrapped SuccessStateResponse.
     */
    @DELETE("v6/me/orders/info/instruction/{pickup_id}")
    @Headers("Content-Type: application/json")
    suspend fun deletePickupInstruction(
        @Header("Token") token: String,
        @Path("pickup_id") pickupId: Long,
    ): NetworkResponse<RetrofitResponse<SuccessStateResponse>, GenericErrorResponse>

    /**
     * This uses PATCH, not DELETE. Removal is expressed through the DeleteTripHistoryRequest body
     * on the shared order route, and the reply is an OrderDetail.
     */
    @PATCH("me/orders/{order_id}")
    @Headers("Content-Type: application/json")
    suspend fun deleteTripHistory(
        @Header("Token") token: String,
        @Path("order_id") orderId: Long,
        @Body deleteTripHistoryRequest: DeleteTripHistoryRequest
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    @GET("v6/me/orders/home/rate-order")
    suspend fun getHomeRateOrder(
        @Header("Token") token: String,
    ): NetworkResponse<RetrofitResponse<HomeRateOrder>, GenericErrorResponse>

    /**
     * This DELETE is keyed by order id alone, with no product type, and its Unit result ignores
     * any body.
     */
    @DELETE("v6/me/orders/home/hide-rating/{order_id}")
    suspend fun hideRating(
        @Header("Token") token: String,
        @Path("order_id") orderId: Long,
    ): NetworkResponse<Unit, GenericErrorResponse>

    /**
     * This is the GET eligibility check on the reschedule flow, and its RescheduleOrderResponse is
     * wrapped in RetrofitResponse.
     */
    @GET("v6/me/orders/{product_type}/{order_id}/check_eligible_reschedule")
    @Headers("Content-Type: application/json")
    suspend fun getRescheduleOrder(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long
    ): NetworkResponse<RetrofitResponse<RescheduleOrderResponse>, GenericErrorResponse>

    /**
     * This posts a SaveRatingDriverRequest and returns TippingResponse wrapped in
     * RetrofitResponse, unlike addTips, whose TippingResponse comes back unwrapped.
     */
    @POST("v6/me/orders/{product_type}/{order_id}/save_rating")
    @Headers("Content-Type: application/json")
    suspend fun saveRatingDriver(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long,
        @Body addTipsRequest: SaveRatingDriverRequest
    ): NetworkResponse<RetrofitResponse<TippingResponse>, GenericErrorResponse>

    /**
     * The path is v6/me/orders/info with no suffix, while the pickup instruction routes sit under
     * the same prefix at info/instruction.
     */
    @GET("v6/me/orders/info")
    suspend fun getMinimumBalance(
        @Header("Token") token: String,
    ): NetworkResponse<RetrofitResponse<MinimumBalance>, GenericErrorResponse>

    /**
     * Of the two reschedule POSTs, only this one sends a RescheduleConfInfoRequest body, and its
     * reply is a wrapped RescheduleConfirmationInfoResponse.
     */
    @POST("v6/me/orders/{product_type}/{order_id}/reschedule/get_confirmation")
    @Headers("Content-Type: application/json")
    suspend fun rescheduleConfirmationInfo(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long,
        @Body rescheduleConfInfoRequest: RescheduleConfInfoRequest
    ): NetworkResponse<RetrofitResponse<RescheduleConfirmationInfoResponse>, GenericErrorResponse>

    /**
     * This POST carries no body, only the token, product type and order id, so nothing beyond
     * those identifiers is submitted.
     */
    @POST("v6/me/orders/{product_type}/{order_id}/reschedule/submit")
    @Headers("Content-Type: application/json")
    suspend fun submitReschedule(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long
    ): NetworkResponse<RetrofitResponse<SubmitRescheduleResponse>, GenericErrorResponse>

    /**
     * The RetryPaymentResponse result is not wrapped in RetrofitResponse, so callers read it
     * directly from the success body.
     */
    @POST("v6/me/orders/{product_type}/{order_id}/recharge")
    @Headers("Content-Type: application/json")
    suspend fun rechargeOrder(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: Long,
        @Body rechargeBookingRequest: RechargeBookingRequest
    ): NetworkResponse<RetryPaymentResponse, GenericErrorResponse>

    /**
     * The path has no id, so the order to retry is identified only inside RetryOrderRequest. The
     * reply is a wrapped OrderDetail.
     */
    @POST("v6/me/orders/retry")
    @Headers("Content-Type: application/json")
    suspend fun retryOrder(
        @Header("Token") token: String,
        @Body retryOrderRequest: RetryOrderRequest
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse>

    /**
     * This posts to a tools route outside me/orders, and its ValidateCustomTipResponse comes back
     * unwrapped.
     */
    @POST("v6/tools/validate_tip_amount")
    @Headers("Content-Type: application/json")
    suspend fun validateCustomTip(
        @Header("Token") token: String,
        @Body validateCustomTipRequest: ValidateCustomTipRequest
    ): NetworkResponse<ValidateCustomTipResponse, GenericErrorResponse>

    /**
     * This is the only method here that takes order_id as a String, and its route sits under
     * order-orchestrator rather than me/orders.
     */
    @GET("order-orchestrator/rent/schedule-area/{order_id}")
    suspend fun getScheduleArea(
        @Header("Token") token: String,
        @Path("order_id") orderId: String
    ): NetworkResponse<RetrofitResponse<ScheduleAreaResponse>, GenericErrorResponse>

    /**
     * This posts a ValidateTimezoneRequest to an unversioned order route, and the reply is wrapped
     * in RetrofitResponse.
     */
    @POST("order/timezone")
    @Headers("Content-Type: application/json")
    suspend fun validateTimezone(
        @Header("Token") token: String,
        @Body validateTimezoneRequest: ValidateTimezoneRequest
    ): NetworkResponse<RetrofitResponse<ValidateTimezoneResponse>, GenericErrorResponse>
}
