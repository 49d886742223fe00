/*
 * Checks a promo code against a full trip, payment and fleet description. It builds one discount
 * request, passes it to the repository and returns the network response unchanged.
 */
package com.zalnelin.bluebird.domain.promo

import com.zalnelin.bluebird.data.promo.request.PromoPaymentMethod
import com.zalnelin.bluebird.data.promo.request.PromotionDiscountRequest

/**
 * Arguments go into PromotionDiscountRequest by position, so the parameter order and the request
 * order must be kept in step by hand. For example, bookingType is declared after promoCode but
 * passed before it. rentHour defaults to null when omitted.
 */
class ValidatePromoDiscountUseCase(
    private val promoRepository: PromoRepository
) {

    /**
     * Packs the trip, payment and fleet details into one request, in the request's own field
     * order; pickupTime is sent as its decimal string.
     */
    suspend operator fun invoke(
        destinationLatitude: Double,
        destinationLongitude: Double,
        mobileNumber: String?,
        paymentMethod: String?,
        pickupLatitude: Double,
        pickupLongitude: Double,
        pickupTime: Long?,
        promoCode: String,
        bookingType: String,
        paymentChannel: List<PromoPaymentMethod>,
        languageCode: String,
        serviceTypeId: Int,
        fleetId: String?,
        carType: String,
        category: String,
        rentHour: Int? = null
    ) = promoRepository.validatePromoDiscount(
        request = PromotionDiscountRequest(
            destinationLatitude,
            destinationLongitude,
            mobileNumber,
            paymentMethod,
            pickupLatitude,
            pickupLongitude,
            pickupTime?.toString(),
            bookingType,
            promoCode,
            paymentChannel,
            languageCode,
            serviceTypeId,
            fleetId,
            carType,
            category,
            rentHour
        )
    )
}
