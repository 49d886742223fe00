/*
 * Holds one benefit entry with its type, ref, services and display data; with all defaults it is a
 * promo that is neither eligible nor applied.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideBenefitItem(
    val type: MPRRideBenefitType = MPRRideBenefitType.PROMO,
    val ref: MPRRideBenefitRef = MPRRideBenefitRef(),
    val services: List<String> = emptyList(),
    val display: MPRRideBenefitItemDisplay = MPRRideBenefitItemDisplay(),
    val isEligibleToUse: Boolean = false,
    val isApplied: Boolean = false
)
