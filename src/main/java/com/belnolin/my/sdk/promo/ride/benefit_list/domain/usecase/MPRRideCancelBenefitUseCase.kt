package com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase

import com.belnolin.my.sdk.promo.common.domain.MPRBaseUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitValidationResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.repository.MPRRideBenefitListRepository

internal class MPRRideCancelBenefitUseCase(
    private val repository: MPRRideBenefitListRepository
) : MPRBaseUseCase() {

    /**
     * promoCode is required here even though the repository accepts null. It is not checked for
     * emptiness.
     */
    suspend operator fun invoke(
        promoCodeRef: MPRRideBenefitRef,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        promoCodes: List<String>,
        promoCode: String
    ): Result<MPRRideBenefitValidationResult> {
        // Null goes in the tier slot, so the repository validates with the promo code ref alone.
        // The apply use case differs only by always passing a tier.
        return repository.validateBenefits(
            promoCodeRef,
            null,
            promoCode,
            bookingInfo,
            paymentInfo,
            userInfo,
            promoCodes
        )
    }
}
