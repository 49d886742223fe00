package com.zalnelin.bluebird.domain.subscription

import com.zalnelin.bluebird.data.subscription.request.SubscriptionDiscountRequest

class GetSubscriptionDiscountUseCase(private val subscriptionRepository: SubscriptionRepository) {

    /**
     * A null voucherId is sent as an empty string, and 42 as "42". The repository response is
     * returned without wrapping it in a Result.
     */
    suspend operator fun invoke(
        code: String,
        price: Double,
        discount: Double,
        currency: String,
        name: String,
        items: List<String>,
        pickupAddress: String,
        dropoffAddress: String,
        distance: Double,
        duration: Double,
        startDate: Long,
        voucherId: Long?,
        voucherCode: String,
        quantity: Int? = null
    ) = subscriptionRepository.getDiscountSubscription(
        SubscriptionDiscountRequest(
            code = code,
            price = price,
            discount = discount,
            currency = currency,
            voucherCode = voucherCode,
            name = name,
            items = items,
            pickupAddress = pickupAddress,
            dropoffAddress = dropoffAddress,
            distance = distance,
            duration = duration,
            startDate = startDate,
            voucherId = voucherId?.toString() ?: "",
            quantity = quantity
        )
    )
}
