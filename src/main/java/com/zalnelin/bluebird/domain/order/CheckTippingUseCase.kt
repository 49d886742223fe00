/*
 * Forwards a tipping check for one order, by product and id, to the order repository.
 */
package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class CheckTippingUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(pe: ProductEnum?, orderId: Long) = orderRepository.checkTipping(pe, orderId)
}
