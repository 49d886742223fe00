/*
 * Bundles the display and properties payloads; neither has a default, so decoding fails unless
 * both keys are present.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import kotlinx.serialization.Serializable

@Serializable
internal data class MPRRideBenefitCompareData(
    val display: MPRRideBenefitCompareDisplayDto,
    val properties: MPRRideBenefitComparePropertiesDto,
)
