/*
 * Serializable discount data: optional icons plus a description that decodes to an empty string
 * when absent.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitCompareDiscountDto(
    val icons: MPRBenefitCompareIconsDto? = null,
    val description: String = ""
)
