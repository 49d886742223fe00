package com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase

import com.belnolin.my.sdk.promo.common.domain.MPRBaseUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitValidationResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.repository.MPRRideBenefitListRepository

/**
 * Unlike the apply use case, the promo code ref is built here from a plain string, so callers need
 * no ref object of their own.
 */
internal class MPRRideSubmitPromoCodeUseCase(
    private val repository: MPRRideBenefitListRepository
) : MPRBaseUseCase() {

    suspend operator fun invoke(
        promoCodeString: String,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        promoCodes: List<String>,
        tierRef: MPRRideBenefitRef,
        promoCode: String
    ): Result<MPRRideBenefitValidationResult> {
        // The raw string is wrapped as-is, with no trimming, case change or empty check. Whatever
        // the user typed becomes the ref sent for validation.
        val promoCodeRef = MPRRideBenefitRef(promoCodeString)
        return repository.validateBenefits(
            tierRef,
            promoCodeRef,
            promoCode,
            bookingInfo,
            paymentInfo,
            userInfo,
            promoCodes
        )
    }
}
