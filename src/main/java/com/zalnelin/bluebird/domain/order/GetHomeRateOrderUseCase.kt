/*
 * Returns the repository's home rate-order result unchanged, without mapping or error handling.
 */
package com.zalnelin.bluebird.domain.order

class GetHomeRateOrderUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke() = orderRepository.getHomeRateOrder()
}
