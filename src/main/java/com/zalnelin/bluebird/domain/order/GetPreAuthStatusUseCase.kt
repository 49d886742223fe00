package com.zalnelin.bluebird.domain.order

/**
 * Forwards straight to the repository; the result is untyped (Any).
 */
class GetPreAuthStatusUseCase(
    private val repository: OrderRepository,
) {

    /**
     * Check the preauthorization status of an order.
     */
    suspend operator fun invoke(orderId: Long) = repository.getPreAuthStatus(orderId)
}
