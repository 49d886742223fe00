/*
 * Forwards a billing-detail lookup for a product and order id to the repository; invoke and
 * getBillingDetail give the same result.
 */
package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class GetBillingDetailUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(productEnum: ProductEnum, orderId: Long) =
        getBillingDetail(productEnum, orderId)

    suspend fun getBillingDetail(productEnum: ProductEnum, orderId: Long) =
        orderRepository.getBillingDetails(productEnum, orderId)
}
