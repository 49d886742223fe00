/*
 * Wraps OrderRepository.rechargeOrder in a callable use case.
 */
package com.zalnelin.bluebird.domain.order

class RechargeOrderUseCase(
    private val orderRepository: OrderRepository,
) {
    /**
     * Passes the four arguments positionally, in order, to rechargeOrder and returns its response
     * unchanged.
     */
    suspend operator fun invoke(
        orderId: Long,
        productType: String,
        paymentToken: String,
        paymentMethod: String
    ) =
        orderRepository.rechargeOrder(
            orderId,
            productType,
            paymentToken,
            paymentMethod
        )
}
