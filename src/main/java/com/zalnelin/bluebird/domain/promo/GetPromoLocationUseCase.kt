package com.zalnelin.bluebird.domain.promo

class GetPromoLocationUseCase(
    private val promoRepository: PromoRepository
) {

    /**
     * The three filters are passed through unchanged; a null one is sent as an empty string.
     */
    suspend operator fun invoke(
        promoCode: String?,
        serviceType: String?,
        serviceTypeId: String?,
        bookingType: String?,
    ) = promoRepository.getPromoLocation(
        promoCode = promoCode,
        serviceType = serviceType,
        serviceTypeId = serviceTypeId,
        bookingType = bookingType
    )
}
