/*
 * Submits a typed promo code as if it were a selected benefit. The code string is wrapped in a
 * benefit reference, and the repository validates a switch from the current ref to it. The
 * validation Result is returned unchanged.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase

import com.belnolin.my.sdk.promo.common.domain.MPRBaseUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.repository.MPRRideBenefitListRepository

internal class MPRRideSubmitPromoCodeUseCase(
    private val repository: MPRRideBenefitListRepository
) : MPRBaseUseCase() {

    /**
     * ref may be null when no benefit is currently selected; promoCode is the raw string entered
     * for this request.
     */
    suspend operator fun invoke(
        promoCode: String,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        selectedFleets: List<MPRRideSelectedFleet>,
        ref: MPRRideBenefitRef?,
        source: String
    ): Result<MPRRideValidationBenefitsResult> {
        // Only the code string is used to build the reference. An empty or blank code is not
        // checked here and reaches the repository as is.
        val promoCodeRef = MPRRideBenefitRef(promoCode)
        // The wrapped promo code takes the newRef slot, so validation follows the same path as
        // applying a benefit chosen from the list.
        return repository.validateBenefits(
            ref,
            promoCodeRef,
            source,
            bookingInfo,
            paymentInfo,
            userInfo,
            selectedFleets
        )
    }
}
