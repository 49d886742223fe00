/*
 * Finds the pending order for a request id and hands its detail to a callback. `invoke` polls
 * `getOrderByRequestId` through the retry loop, then passes the order's product type and id to
 * `GetOrderDetailUseCase`. If any step fails or returns nothing, the callback is simply not called
 * and no error is reported.
 */
package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.response.PendingOrderResponse
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.delay

class GetOrderByRequestIdUseCase(
        private val orderRepository: OrderRepository,
        private val getOrderDetailUseCase: GetOrderDetailUseCase,
) {

    companion object {
        /**
         * Base delay in milliseconds (3000); the retry loop multiplies it by the attempt number.
         */
        const val GET_PENDING_ORDER_IN_SECOND = 3 * 1000L
    }

    suspend operator fun invoke(
            requestId: String,
            callback: (OrderDetail) -> Unit,
    ) {
        // The retry helper only yields orders already checked to have an id and product type, so
        // these early returns mainly satisfy nullability.
        val orderObject: PendingOrderResponse = getOrderByRequestIdWithRetry(requestId) ?: return
        val productType = orderObject.productType ?: return
        val orderId = orderObject.orderId ?: return

        orderObject.let {
            getOrderDetail(
                    ProductEnum.fromValue(productType),
                    orderId
            )?.let { orderData ->
                callback(orderData)
            }
        }
    }

    // Up to 3 attempts, waiting longer after each empty result.
    suspend fun getOrderByRequestIdWithRetry(
            requestId: String,
    ): PendingOrderResponse? {
        var attempt = 0
        var orderObject: PendingOrderResponse? = null
        while (attempt < 3 && orderObject == null) {
            attempt++
            orderObject = getOrderByRequestId(requestId)
            if (orderObject == null && attempt < 3) {
                // The waits are 3000 ms after attempt 1 and 6000 ms after attempt 2, with no wait
                // after attempt 3, so at most 9 s of waiting in total.
                delay(GET_PENDING_ORDER_IN_SECOND * attempt)
            }
        }
        return orderObject
    }

    suspend fun getOrderByRequestId(requestId: String): PendingOrderResponse? {
        val response = orderRepository.getOrderByRequestId(requestId)
        return when (response) {
            is NetworkResponse.Success -> {
                response.body.data?.let { pendingOrderResponse ->
                    when {
                        // A null orderId counts as zero through `orZero`, so a response is
                        // accepted only with a positive id and a non-blank product type.
                        pendingOrderResponse.orderId.orZero() > 0 && pendingOrderResponse.productType.isNullOrBlank()
                                .not() -> pendingOrderResponse
                        else -> null
                    }
                }
            }
            else -> null

        }
    }

    suspend fun getOrderDetail(
            productEnum: ProductEnum,
            orderId: Long,
    ): OrderDetail? {
        val response = getOrderDetailUseCase(
                productEnum,
                orderId
        )

        return when (response) {
            is NetworkResponse.Success -> {
                // A successful response can still carry null data, which yields null here.
                response.body.data
            }
            else -> null
        }
    }
}
