package com.zalnelin.bluebird.domain.promo

import com.zalnelin.bluebird.data.promo.request.PromotionCodeRequest

class ValidatePromoCodeUseCase(
    private val promoRepository: PromoRepository
) {

    /**
     * Packs the trip and payment details into one request, in the request's own field order;
     * pickupTime is sent as its decimal string.
     */
    suspend operator fun invoke(
        carType: String,
        destinationLatitude: Double,
        destinationLongitude: Double,
        mobileNumber: String?,
        paymentMethod: String?,
        pickupLatitude: Double,
        pickupLongitude: Double,
        pickupTime: Long?,
        promoCode: String,
        serviceTypeId: Int,
        rentHour: Int?
    ) = promoRepository.validatePromoCode(
        request = PromotionCodeRequest(
            carType,
            destinationLatitude,
            destinationLongitude,
            mobileNumber,
            paymentMethod,
            pickupLatitude,
            pickupLongitude,
            pickupTime?.toString(),
            promoCode,
            serviceTypeId,
            rentHour
        )
    )
}
