/*
 * Fetches retry-order texts for an order from OrderRepository.
 */
package com.zalnelin.bluebird.domain.order

class GetRetryOrderTextUseCase(
    private val repository: OrderRepository
) {

    /**
     * productType is passed as the repository's productId.
     */
    suspend operator fun invoke(productType: String, orderId: Long) =
        repository.getRetryOrderText(
            productId = productType,
            orderId = orderId
        )
}
