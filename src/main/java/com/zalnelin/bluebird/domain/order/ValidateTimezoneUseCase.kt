package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.data.order.models.PickupLocation

class ValidateTimezoneUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Both arguments may be null and are forwarded by name without checks.
     */
    suspend operator fun invoke(deliveryItems: PickupLocation?, timeZone: String?) =
        orderRepository.validateTimezone(deliveryItems = deliveryItems, timeZone = timeZone)
}
