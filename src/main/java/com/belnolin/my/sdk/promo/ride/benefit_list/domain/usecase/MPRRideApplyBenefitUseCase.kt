package com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase

import com.belnolin.my.sdk.promo.common.domain.MPRBaseUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitValidationResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.repository.MPRRideBenefitListRepository

/**
 * Shares validateBenefits with the cancel and submit use cases. What sets it apart from cancel is
 * that a non-null tierRef is always sent.
 */
internal class MPRRideApplyBenefitUseCase(
    private val repository: MPRRideBenefitListRepository
) : MPRBaseUseCase() {

    /**
     * No checks are done here: an empty promoCode or an empty promoCodes list reaches the
     * repository unchanged.
     */
    suspend operator fun invoke(
        promoCodeRef: MPRRideBenefitRef,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        promoCodes: List<String>,
        tierRef: MPRRideBenefitRef,
        promoCode: String
    ): Result<MPRRideBenefitValidationResult> {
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
