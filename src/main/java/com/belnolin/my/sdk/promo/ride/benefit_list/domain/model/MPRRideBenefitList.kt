/*
 * Pairs the benefit items with the applied one, null when none is applied.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideBenefitList(
    val items: List<MPRRideBenefitItem> = emptyList(),
    val appliedBenefit: MPRRideBenefitItem? = null
)
