/*
 * Declares the suspend data contract behind the ride benefit use cases. One call fetches the
 * benefit list for a booking, payment, user and fleet context. The other validates a change from
 * one benefit reference to another. Both return a Kotlin Result, so callers handle failure as a
 * value.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.repository

import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitList
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult

/**
 * Every use case in this package takes an implementation through its constructor and forwards
 * exactly one call to it.
 */
interface MPRRideBenefitListRepository {
    /**
     * Parameter order is ref, services, source, then the context objects; callers pass arguments
     * by position, so they must follow this order.
     */
    suspend fun getBenefitList(
        ref: MPRRideBenefitRef,
        services: List<String>,
        source: String,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        selectedFleets: List<MPRRideSelectedFleet>
    ): Result<MPRRideBenefitList>

    /**
     * Both refs are nullable: cancel passes newRef as null, while apply and submit pass a non-null
     * newRef with a ref that may be null.
     */
    suspend fun validateBenefits(
        ref: MPRRideBenefitRef?,
        newRef: MPRRideBenefitRef?,
        source: String,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        selectedFleets: List<MPRRideSelectedFleet>
    ): Result<MPRRideValidationBenefitsResult>
}
