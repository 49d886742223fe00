/*
 * Retrofit interface for the golden bird booking API. It lists, reads, creates, updates, hides and
 * cancels the user's orders, looks up service types and the area for a coordinate pair, and reads
 * an order's cancellation fee and ETA. Every method sends the user token in the Token header and
 * returns a NetworkResponse carrying either the decoded body or a GenericErrorResponse. Most
 * bodies are wrapped in RetrofitResponse. Order-specific calls put the numeric order id into the
 * URL path.
 */
package com.zalnelin.bluebird.data.goldenbird

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.data.goldenbird.models.Goldenbird
import com.zalnelin.bluebird.data.goldenbird.models.GoldenbirdEta
import com.zalnelin.bluebird.data.goldenbird.models.OrderGoldenbird
import com.zalnelin.bluebird.data.goldenbird.request.CancelReasonsRequest
import com.zalnelin.bluebird.data.goldenbird.request.OrderGoldenbirdRequest
import com.zalnelin.bluebird.data.goldenbird.request.UpdateDriverInstructionRequest
import com.zalnelin.bluebird.data.location.models.City
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.response.SuccessStateResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GoldenbirdService {

    /**
     * Paged list of the user's orders. The states string acts as a filter, and when it is null
     * Retrofit leaves that query parameter out.
     */
    @GET("v6/me/golden_bird/orders")
    suspend fun getBookingOrders(@Header("Token") token: String?,
                                 @Query("page") page: Int,
                                 @Query("per_page") perPage: Int,
                                 @Query("states") states: String?): NetworkResponse<RetrofitResponse<MutableList<OrderGoldenbird>>, GenericErrorResponse>

    @GET("v6/me/golden_bird/orders/{order_id}")
    @Headers("Content-Type: application/json")
    suspend fun getDetailBookingOrders(@Header("Token") token: String?,
                                       @Path("order_id") orderId: Long):
            NetworkResponse<RetrofitResponse<OrderGoldenbird>, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "v6/me/golden_bird/orders/{order_id}", hasBody = true)
    suspend fun cancelBooking(@Header("Token") token: String?,
                              @Path("order_id") orderId: Long,
                              @Body cancelReasonRequest: CancelReasonsRequest): NetworkResponse<Unit, GenericErrorResponse>

    /**
     * Creates an order from the JSON body, and the reply is a SuccessStateResponse rather than the
     * created order.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/golden_bird/orders")
    suspend fun createBookingGoldenBird(@Header("Token") token: String?,
                                        @Body request: OrderGoldenbirdRequest):
            NetworkResponse<RetrofitResponse<SuccessStateResponse>, GenericErrorResponse>

    /**
     * Service type lookup sits outside v6/me yet still sends the token. Locations and time are
     * plain strings, and any null one is omitted from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/golden_bird/service_types")
    suspend fun getServiceTypeGoldenBird(@Header("Token") token: String?,
                                         @Query("pickup_location") pickupLocation: String?,
                                         @Query("dropoff_location") dropoffLocation: String?,
                                         @Query("pickup_time") pickupTime: String?): NetworkResponse<RetrofitResponse<Goldenbird>, GenericErrorResponse>

    /**
     * Looks up the area for a coordinate pair and decodes it as City. Both coordinates are
     * primitive doubles, so they are always sent.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/golden_bird/area")
    suspend fun lookupArea(@Header("Token") token: String?,
                           @Query("latitude") latitude: Double,
                           @Query("longitude") longitude: Double): NetworkResponse<RetrofitResponse<City>, GenericErrorResponse>


    /**
     * PATCH on the same order path that cancelBooking uses, carrying only the driver instruction
     * change in its body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v6/me/golden_bird/orders/{order_id}")
    suspend fun updateBookingOrder(@Header("Token") token: String?,
                                   @Path("order_id") orderId: Long,
                                   @Body updateDriverInstructionRequest: UpdateDriverInstructionRequest):
            NetworkResponse<RetrofitResponse<SuccessStateResponse>, GenericErrorResponse>

    /**
     * Hiding an order from history is a POST to a /hide sub-resource, kept separate from the
     * DELETE that cancels it.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/golden_bird/orders/{order_id}/hide")
    suspend fun deleteHistory(@Header("Token") token: String?,
                              @Path("order_id") orderID: Long): NetworkResponse<RetrofitResponse<SuccessStateResponse>, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @GET("v6/me/golden_bird/orders/{order_id}/cancellation_fee")
    suspend fun getCancellationFee(@Header("Token") token: String?,
                                   @Path("order_id") orderID: Long):
                                    NetworkResponse<RetrofitResponse<CancellationFee>, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @GET("eta_goldenbird/{order_id_gb}")
    suspend fun getGoldenbirdEta(@Header("Token") token: String?,
                                 @Path("order_id_gb") orderIdGB: Long
    ): NetworkResponse<RetrofitResponse<GoldenbirdEta>, GenericErrorResponse>

}
