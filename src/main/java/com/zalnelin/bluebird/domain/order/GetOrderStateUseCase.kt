package com.zalnelin.bluebird.domain.order

/**
 * invoke is not declared operator, so it must be called by name.
 */
class GetOrderStateUseCase(
    private val repository: OrderRepository,
) {

    /**
     * Get the state of an order.
     */
    suspend fun invoke(orderId: Long) = repository.getOrderState(orderId)
}
