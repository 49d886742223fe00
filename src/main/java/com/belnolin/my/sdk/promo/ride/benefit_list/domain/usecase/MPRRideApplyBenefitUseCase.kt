/*
 * Applies a chosen benefit by asking the repository to validate a switch from the current ref to
 * newRef. The repository's Result is returned unchanged, with no extra mapping or error handling
 * here.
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

internal class MPRRideApplyBenefitUseCase(
    private val repository: MPRRideBenefitListRepository
) : MPRBaseUseCase() {

    /**
     * A nullable ref allows applying when no benefit is currently selected; a non-null newRef is
     * what separates this from cancelling.
     */
    suspend operator fun invoke(
        newRef: MPRRideBenefitRef,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        selectedFleets: List<MPRRideSelectedFleet>,
        ref: MPRRideBenefitRef?,
        source: String
    ): Result<MPRRideValidationBenefitsResult> {
        // The arguments are reordered into the repository's positional order. Both refs share the
        // same type, so swapping ref and newRef compiles but would validate the old benefit
        // instead of the new one.
        return repository.validateBenefits(
            ref,
            newRef,
            source,
            bookingInfo,
            paymentInfo,
            userInfo,
            selectedFleets
        )
    }
}
