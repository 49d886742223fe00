/*
 * Hides one order from history by passing its product and id to the repository.
 */
package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class DeleteHistoryOrdersUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(pe : ProductEnum?, orderId : Long) = orderRepository.hideOrder(pe, orderId)
}
