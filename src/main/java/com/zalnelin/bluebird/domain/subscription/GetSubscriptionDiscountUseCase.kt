/*
 * Asks the repository for the discount on a subscription order for a given trip. Pickup and
 * drop-off coordinates, payment, fleet, promotion and timing details are packed into one
 * SubscriptionDiscountRequest.
 */
package com.zalnelin.bluebird.domain.subscription

import com.zalnelin.bluebird.data.promo.request.ContentFleet
import com.zalnelin.bluebird.data.subscription.request.SubscriptionDiscountRequest

/**
 * Several arguments land under other request names: paymentId becomes ePaymentToken,
 * paymentSubType becomes ePaymentDisplayName, bundleCode becomes hashingFleet, provider becomes
 * promotionCode, scheduledTime becomes pickupTime and vehicleTypeId becomes actualServiceTypeId.
 * vehicleTypeId is null when omitted.
 */
class GetSubscriptionDiscountUseCase(private val subscriptionRepository: SubscriptionRepository) {

    /**
     * The arguments fill the request in its own order. The repository response is returned
     * without wrapping it in a Result.
     */
    suspend operator fun invoke(
        paymentType: String,
        latitude: Double,
        longitude: Double,
        paymentId: String?,
        bookingType: String,
        contentFleets: List<ContentFleet>,
        bundleCode: String,
        provider: String,
        destilatitude: Double,
        destLongitude: Double,
        subsOrderId: Long,
        scheduledTime: String?,
        paymentSubType: String?,
        vehicleTypeId: Int? = null
    ) = subscriptionRepository.getDiscountSubscription(
        SubscriptionDiscountRequest(
            paymentType = paymentType,
            pickupLatitude = latitude,
            pickupLongitude = longitude,
            ePaymentToken = paymentId,
            ePaymentDisplayName = paymentSubType,
            bookingType = bookingType,
            contentFleet = contentFleets,
            hashingFleet = bundleCode,
            promotionCode = provider,
            dropoffLatitude = destilatitude,
            dropoffLongitude = destLongitude,
            subscriptionOrderId = subsOrderId,
            pickupTime = scheduledTime,
            actualServiceTypeId = vehicleTypeId
        )
    )
}
