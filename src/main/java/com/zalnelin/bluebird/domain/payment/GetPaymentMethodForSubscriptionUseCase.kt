/*
 * Forwards a subscription id to the repository's subscription payment-method lookup and returns
 * its response unchanged.
 */
package com.zalnelin.bluebird.domain.payment

class GetPaymentMethodForSubscriptionUseCase(
    private val paymentRepository: PaymentRepository
) {

    suspend operator fun invoke(subscriptionId: String?) = paymentRepository.getPaymentMethodForSubscription(subscriptionId)
}
