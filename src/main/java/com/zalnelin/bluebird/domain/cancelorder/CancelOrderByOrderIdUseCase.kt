package com.zalnelin.bluebird.domain.cancelorder

class CancelOrderByOrderIdUseCase(private val cancelOrderRepository: CancelOrderRepository) {

    /**
     * The product type and reason are forwarded without checks.
     */
    suspend operator fun invoke(orderId: Long, productType: String, reason: String) =
            cancelOrderRepository.cancelBookingByOrderId(orderId, productType, reason)

}
