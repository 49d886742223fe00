/*
 * Submits a reschedule for an order through the repository.
 */
package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class SubmitRescheduleUseCase(private val orderRepository: OrderRepository) {
    /**
     * Invoking the class and calling toSubmitReschedule give the same result, since invoke only
     * delegates.
     */
    suspend operator fun invoke(product: ProductEnum?, orderId: Long) =
        toSubmitReschedule(product, orderId)

    suspend fun toSubmitReschedule(product: ProductEnum?, orderId: Long) =
        orderRepository.submitReschedule(product, orderId)
}
