/*
 * Serializable pair of required display and properties sections; decoding fails if either is
 * missing.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRValidationBenefitsDataDto(
    val display: MPRValidationBenefitsDisplayDto,
    val properties: MPRValidationBenefitsPropertiesDto
)
