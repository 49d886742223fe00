package com.zalnelin.bluebird.domain.promo

import com.zalnelin.bluebird.data.promo.request.PromotionCodeRequest

class ValidatePromoCodeUseCase(
    private val promoRepository: PromoRepository
) {

    /**
     * Packs the trip and payment details into one request; passengerCount is sent as the request's
     * passenger field.
     */
    suspend operator fun invoke(
        code: String,
        latitude: Double,
        longitude: Double,
        address: String,
        destAddress: String,
        destLatitude: Double,
        destLongitude: Double,
        rideId: Long?,
        vehicleType: String,
        passengerCount: Int,
        paymentId: Int?
    ) = promoRepository.validatePromoCode(
        request = PromotionCodeRequest(
            code = code,
            latitude = latitude,
            longitude = longitude,
            address = address,
            destAddress = destAddress,
            destLatitude = destLatitude,
            destLongitude = destLongitude,
            rideId = rideId.toString(),
            vehicleType = vehicleType,
            passenger = passengerCount,
            paymentId = paymentId
        )
    )
}
