/*
 * Wraps the decoded compare data, which the JSON holds under its top-level data key.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import kotlinx.serialization.Serializable

@Serializable
internal data class MPRRideBenefitCompareResponse(
    val data: MPRRideBenefitCompareData
)
