/*
 * Passes t3 and the billing type straight to the repository's minimum-fare query.
 */
package com.zalnelin.bluebird.domain.order

class GetMinimumFareUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(t3: String, billingType: Int) =
        orderRepository.getMinimumFareOrders(t3, billingType)
}
