/*
 * Decodes a discount entry; a payload missing icons or description still decodes, to null and an
 * empty string.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import kotlinx.serialization.Serializable

@Serializable
data class MPRRideBenefitCompareDiscountDto(
	val icons: MPRRideBenefitCompareIconsDto? = null,
	val description: String = "",
)
