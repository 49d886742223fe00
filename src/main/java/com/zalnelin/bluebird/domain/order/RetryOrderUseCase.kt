package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class RetryOrderUseCase(
    private val orderRepository: OrderRepository,
    private val getOrderDetailUseCase: GetOrderDetailUseCase
) {

    suspend operator fun invoke(
        product: ProductEnum?,
        orderId: Long,
    ): Any = orderRepository.retryOrder(product, orderId).let {
        // A successful retry is returned as is. Any other response falls back to the order detail,
        // hence the Any return type.
        when (it) {
            is NetworkResponse.Success -> it
            else -> getOrderDetailUseCase(product, orderId)
        }
    }
}
