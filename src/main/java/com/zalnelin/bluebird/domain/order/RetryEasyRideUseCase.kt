/*
 * Retries an order through the repository, first fetching the current trip so that its ID can be
 * sent along with the product and order ID.
 */
package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.data.location.models.Trip
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class RetryEasyRideUseCase(
    private val orderRepository: OrderRepository,
    private val getTripUseCase: GetTripUseCase
) {
    suspend operator fun invoke(
        product: ProductEnum?,
        orderId: Long
    ) = getTripUseCase().let { trip: Trip? ->
        orderRepository.retryEasyRide(
            product = product,
            orderId = orderId,
            tripId = when (trip) {
                // A missing trip and a null trip ID both become an empty string.
                null -> ""
                else -> trip.tripId ?: ""
            }
        )
    }
}
