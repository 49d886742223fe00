/*
 * Fetches an order's reschedule summary from OrderRepository and returns the repository's response
 * without changing it.
 */
package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.response.RescheduleOrderResponse
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class GetRescheduleOrderUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Delegates to getEligibleReschedule so that callers can invoke the use case directly.
     */
    suspend operator fun invoke(product: ProductEnum, orderId: Long) =
        getEligibleReschedule(product, orderId)

    /**
     * The declared success type is nullable, which is wider than the repository's non-null type,
     * so callers must null-check the body.
     */
    suspend fun getEligibleReschedule(
        product: ProductEnum, orderId: Long
    ): NetworkResponse<RetrofitResponse<RescheduleOrderResponse>?, GenericErrorResponse> {
        // Passes the arguments by name because the repository spells the id parameter orderID.
        val response = orderRepository.getRescheduleOrder(
            product = product,
            orderID = orderId
        )

        return response
    }
}
