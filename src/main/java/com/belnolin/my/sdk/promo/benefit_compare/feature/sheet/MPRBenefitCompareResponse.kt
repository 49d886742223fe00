/*
 * Wraps decoded comparison data under a required top-level data key.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitCompareResponse(
    val data: MPRBenefitCompareData
)
