/*
 * Fetches an order's detail from OrderRepository and enriches the returned OrderDetail in place,
 * then hands back the same response. invoke runs getOrderDetailWithPoint, which adds loyalty
 * points to finished orders, or retry-order texts to orders still finding a fleet or timed out.
 * getOrderDetail instead attaches a consumer token when tracking is available and the order's trip
 * id is present and active. A failed or empty primary response is returned without any extra call.
 */
package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.location.GetConsumerTokenUseCase
import com.zalnelin.bluebird.domain.loyalty.GetPointByOrderUseCase
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.isTrackingAvailable
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class GetOrderDetailUseCase(
    private val orderRepository: OrderRepository,
    private val getConsumerTokenUseCase: GetConsumerTokenUseCase,
    private val getPointByOrderUseCase: GetPointByOrderUseCase,
    private val getRetryOrderTextUseCase: GetRetryOrderTextUseCase
) {

    suspend operator fun invoke(
        product: ProductEnum?,
        orderId: Long
    ) = getOrderDetailWithPoint(product, orderId)

    suspend fun getOrderDetailWithPoint(
        product: ProductEnum?,
        orderId: Long
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse> {
        // Both methods return this same response object, so enrichment is visible only through its
        // mutated body.
        val response = orderRepository.getOrderDetail(product, orderId)
        if (response is NetworkResponse.Success) {
            // A success whose data is null is returned unchanged.
            response.body.data?.let { orderDetail ->
                val orderState = orderDetail.orderState
                // The first matching branch wins, so a finished order never gets retry texts; any
                // other state gets no extra call.
                when {
                    orderState.isFinished() -> {
                        // Points are looked up with the orderId argument, not the id inside the
                        // body.
                        orderDetail.points = getPointByOrderUseCase(orderId)
                    }

                    orderState.isFindingFleet() || orderState.isTimeout() -> {
                        // A null productType is sent as an empty string, and the body's order id
                        // goes through orZero.
                        val retryOrderText = getRetryOrderTextUseCase(
                            orderDetail.productType.orEmpty(),
                            orderDetail.orderId.orZero()
                        )
                        if (retryOrderText is NetworkResponse.Success) {
                            // The four retry fields are set only on a successful call with
                            // non-null data; otherwise they keep whatever the body already had.
                            retryOrderText.body.data?.let { res ->
                                orderDetail.apply {
                                    titleRetryOrder = res.title
                                    descRetryOrder = res.description
                                    cycleCountRetryOrder = res.cycleCount
                                    textBottomSheetRetryOrder = res.textBottomSheet
                                }
                            }
                        }
                    }
                }
            }
        }

        return response
    }

    suspend fun getOrderDetail(
        product: ProductEnum?,
        orderId: Long
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse> {
        val response = orderRepository.getOrderDetail(
            product = product,
            orderId = orderId
        )

        if (response is NetworkResponse.Success) {
            response.body.data?.apply {
                // The trip id is read once so the blank check and the token request use the same
                // value.
                val tripId = takeTripId()
                // Short-circuiting skips isTripIdActive when tracking is unavailable or the id is
                // blank, and the isNullOrBlank check lets tripId pass as non-null.
                if (orderState.isTrackingAvailable() && !tripId.isNullOrBlank() && isTripIdActive()) {
                    consumerToken = getConsumerTokenUseCase(tripId)
                }
            }
        }

        return response
    }

}
