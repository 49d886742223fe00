/*
 * Queries available subscriptions for a pickup pin at the given latitude and longitude through the
 * repository.
 */
package com.zalnelin.bluebird.domain.subscription

class GetAvailableSubscriptionUseCase(private val subscriptionRepository: SubscriptionRepository) {
    suspend operator fun invoke(pickUpPin: String, lat: Double, lng: Double) =
        subscriptionRepository.getAvailableSubscriptions(pickUpPin, lat, lng)
}
