package com.zalnelin.bluebird.domain.order

/**
 * Streams an order's state changes.
 */
class GetOrderStateUseCase(
    private val repository: OrderRepository,
) {

    /**
     * Get the state of an order.
     */
    suspend operator fun invoke(orderId: Long) = repository.getOrderState(orderId)
}
