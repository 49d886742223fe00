/*
 * Cancels the current benefit by asking the repository to validate a transition from ref to no
 * benefit at all. The repository's validation Result is returned as is.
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

/**
 * It differs from the apply and submit use cases only in passing a null newRef.
 */
internal class MPRRideCancelBenefitUseCase(
    private val repository: MPRRideBenefitListRepository
) : MPRBaseUseCase() {

    /**
     * A non-null ref is required here, because cancelling needs a benefit to remove.
     */
    suspend operator fun invoke(
        ref: MPRRideBenefitRef,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        selectedFleets: List<MPRRideSelectedFleet>,
        source: String
    ): Result<MPRRideValidationBenefitsResult> {
        // A null second argument means no replacement benefit; context arguments follow in the
        // repository's positional order.
        return repository.validateBenefits(
            ref,
            null,
            source,
            bookingInfo,
            paymentInfo,
            userInfo,
            selectedFleets
        )
    }
}
