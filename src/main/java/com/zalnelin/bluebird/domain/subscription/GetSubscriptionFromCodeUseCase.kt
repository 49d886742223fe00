/*
 * Returns the repository's lookup by subscription code unchanged. invoke is not an operator, so
 * call it by name.
 */
package com.zalnelin.bluebird.domain.subscription

class GetSubscriptionFromCodeUseCase(private val subscriptionRepository: SubscriptionRepository) {

    suspend fun invoke(code: String) = subscriptionRepository.getSubscriptionBySubscriptionCode(code)
}
