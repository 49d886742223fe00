/*
 * Hands a prepared checkout request to the subscription repository and returns its response
 * without checking or changing it.
 */
package com.zalnelin.bluebird.domain.subscription

import com.zalnelin.bluebird.data.subscription.request.SubscriptionCheckoutRequest

class CheckoutSubscriptionUseCase(private val subscriptionRepository: SubscriptionRepository) {
    suspend operator fun invoke(
        subscriptionCheckoutRequest: SubscriptionCheckoutRequest
    ) = subscriptionRepository.checkoutSubscription(subscriptionCheckoutRequest)
}
