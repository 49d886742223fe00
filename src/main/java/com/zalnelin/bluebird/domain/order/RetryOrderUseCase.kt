package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class RetryOrderUseCase(
    private val orderRepository: OrderRepository,
    private val getOrderDetailUseCase: GetOrderDetailUseCase
) {

    suspend operator fun invoke(
        product: ProductEnum?,
        orderId: Long,
    ): NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse> = orderRepository.retryOrder(product, orderId).let {
        // A successful retry is returned as is. Any other response falls back to the order
        // detail, which has the same response type.
        when (it) {
            is NetworkResponse.Success -> it
            else -> getOrderDetailUseCase(product, orderId)
        }
    }
}
