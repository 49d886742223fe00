/*
 * Fetches the list of ride benefits for the current booking, payment, user and fleet context. The
 * call is forwarded to the repository and its Result is returned unchanged.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase

import com.belnolin.my.sdk.promo.common.domain.MPRBaseUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitList
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.repository.MPRRideBenefitListRepository

/**
 * Unlike the validating use cases, this one calls getBenefitList instead of validateBenefits.
 */
internal class MPRRideGetBenefitListUseCase(
    private val repository: MPRRideBenefitListRepository
) : MPRBaseUseCase() {

    /**
     * Here ref is non-null, unlike in the apply and submit use cases; services and source are
     * passed through without filtering.
     */
    suspend operator fun invoke(
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        selectedFleets: List<MPRRideSelectedFleet>,
        ref: MPRRideBenefitRef,
        services: List<String>,
        source: String
    ): Result<MPRRideBenefitList> {

        // Reorders the parameters to ref, services, source, then context, which is the
        // repository's positional order; the context objects arrive first in this invoke
        // signature.
        return repository.getBenefitList(
            ref,
            services,
            source,
            bookingInfo,
            paymentInfo,
            userInfo,
            selectedFleets
        )
    }
}
