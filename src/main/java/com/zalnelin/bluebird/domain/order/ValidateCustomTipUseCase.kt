/*
 * Asks the repository to validate a possibly null tip for an order.
 */
package com.zalnelin.bluebird.domain.order

class ValidateCustomTipUseCase(private val orderRepository: OrderRepository) {
    suspend operator fun invoke(orderId: Long, tip: Double?) =
        orderRepository.validateCustomTip(orderId, tip)
}
