/*
 * Fetches cancel reasons for a product type and order id by delegating to the cancel order
 * repository.
 */
package com.zalnelin.bluebird.domain.cancelorder

class GetCancelReasonsUseCase(private val cancelOrderRepository: CancelOrderRepository) {

    suspend operator fun invoke(productType: String, orderId: Long) =
          cancelOrderRepository.getCancellingReason(productType, orderId)
}
