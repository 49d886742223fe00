/*
 * Serializable pair of optional card items, with each one defaulting to null.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitCompareCardDto(
    val current: MPRBenefitCompareCardItemDto? = null,
    val changed: MPRBenefitCompareCardItemDto? = null
)
