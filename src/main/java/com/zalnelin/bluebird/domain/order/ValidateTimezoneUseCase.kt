package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.data.order.models.PickupLocation

class ValidateTimezoneUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Both arguments may be null and are forwarded by position without checks.
     */
    suspend operator fun invoke(deliveryItems: PickupLocation?, timeZone: String?) =
        orderRepository.validateTimezone(deliveryItems, timeZone)
}
