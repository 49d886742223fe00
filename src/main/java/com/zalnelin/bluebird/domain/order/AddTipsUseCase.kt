/*
 * Forwards a tip amount for one order, by product and id, to the order repository.
 */
package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class AddTipsUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(pe: ProductEnum?, orderId: Long, tips: Double?) =
        orderRepository.addTips(pe, orderId, tips)
}
