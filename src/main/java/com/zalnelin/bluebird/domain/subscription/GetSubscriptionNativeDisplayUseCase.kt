/*
 * Passes straight through to the repository's native display call and returns its result unmapped.
 */
package com.zalnelin.bluebird.domain.subscription

class GetSubscriptionNativeDisplayUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke() = subscriptionRepository.getSubscriptionNativeDisplay()
}
