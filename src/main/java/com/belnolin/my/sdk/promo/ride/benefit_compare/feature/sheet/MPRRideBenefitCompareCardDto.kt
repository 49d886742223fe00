/*
 * Serializable pair of optional current and changed card items, each defaulting to null when
 * absent.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import kotlinx.serialization.Serializable

@Serializable
data class MPRRideBenefitCompareCardDto(
    val current: MPRRideBenefitCompareCardItemDto? = null,
    val changed: MPRRideBenefitCompareCardItemDto? = null
)
