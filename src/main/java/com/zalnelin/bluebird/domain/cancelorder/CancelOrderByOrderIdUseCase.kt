package com.zalnelin.bluebird.domain.cancelorder

class CancelOrderByOrderIdUseCase(private val cancelOrderRepository: CancelOrderRepository) {

    /**
     * token and reason may be null and are forwarded without checks.
     */
    suspend operator fun invoke(orderId: Long, token: String?, reason: String?) =
            cancelOrderRepository.cancelBookingByOrderId(orderId, token, reason)

}
