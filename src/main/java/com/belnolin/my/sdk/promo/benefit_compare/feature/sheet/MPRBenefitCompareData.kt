/*
 * Bundles required display and properties payloads; decoding fails when either key is missing.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitCompareData(
    val display: MPRBenefitCompareDisplayDto,
    val properties: MPRBenefitComparePropertiesDto
)
