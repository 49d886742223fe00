package com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase

import com.belnolin.my.sdk.promo.common.domain.MPRBaseUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitListResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.repository.MPRRideBenefitListRepository

internal class MPRRideGetBenefitListUseCase(
    private val repository: MPRRideBenefitListRepository
) : MPRBaseUseCase() {

    /**
     * ridePartnerRef fills the repository's tierRef slot. No input is checked before forwarding.
     */
    suspend operator fun invoke(
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        promoCodes: List<String>,
        ridePartnerRef: MPRRideBenefitRef,
        benefitRefList: List<MPRRideBenefitRef>,
        promoCode: String
    ): Result<MPRRideBenefitListResult> {

        // benefitRefList and promoCode are non-null at this level, so the repository's null cases
        // are never reached from here. An empty list is forwarded as empty, not as null.
        return repository.getBenefitList(
            ridePartnerRef,
            benefitRefList,
            promoCode,
            bookingInfo,
            paymentInfo,
            userInfo,
            promoCodes
        )
    }
}
