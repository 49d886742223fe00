package com.belnolin.my.sdk.promo.ride.benefit_list.domain.repository

import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitListResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitValidationResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo

/**
 * Both calls take booking, payment and user info plus the whole promoCodes list next to a single
 * promoCode. Callers read success or failure from the returned Result, not from a thrown error.
 */
interface MPRRideBenefitListRepository {
    suspend fun getBenefitList(
        tierRef: MPRRideBenefitRef,
        benefitRefList: List<MPRRideBenefitRef>?,
        promoCode: String?,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        promoCodes: List<String>
    ): Result<MPRRideBenefitListResult>

    /**
     * tierRef is nullable here, unlike in getBenefitList, so a validation can run with no tier at
     * all.
     */
    suspend fun validateBenefits(
        promoCodeRef: MPRRideBenefitRef,
        tierRef: MPRRideBenefitRef?,
        promoCode: String?,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        promoCodes: List<String>
    ): Result<MPRRideBenefitValidationResult>
}
