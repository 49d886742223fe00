package com.zalnelin.bluebird.domain.promo

import com.zalnelin.bluebird.data.promo.request.PromotionDiscountRequest

class ValidatePromoDiscountUseCase(
    private val promoRepository: PromoRepository
) {

    /**
     * Only promoId has a default; it stays null unless a specific promo is being checked.
     */
    suspend operator fun invoke(
        latitude: Double,
        longitude: Double,
        address: String,
        destAddress: String,
        destLatitude: Double,
        destLongitude: Double,
        rideId: Long?,
        code: String,
        vehicleType: String,
        applyRide: List<String>,
        paymentType: String,
        passengerCount: Int,
        deviceId: String,
        versionApp: String,
        platform: String,
        promoId: Int? = null
    ) = promoRepository.validatePromoDiscount(
        request = PromotionDiscountRequest(
            latitude = latitude,
            longitude = longitude,
            address = address,
            destAddress = destAddress,
            destLatitude = destLatitude,
            destLongitude = destLongitude,
            rideId = rideId?.toString() ?: "",
            vehicleType = vehicleType,
            code = code,
            applyRide = applyRide,
            paymentType = paymentType,
            passenger = passengerCount,
            deviceId = deviceId,
            versionApp = versionApp,
            platform = platform,
            promoId = promoId
        )
    )
}
