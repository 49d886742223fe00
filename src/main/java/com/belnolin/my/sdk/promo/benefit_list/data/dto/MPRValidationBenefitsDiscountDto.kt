/*
 * Serializable discount entry; missing icons decode as null, and a missing description decodes as
 * an empty string.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRValidationBenefitsDiscountDto(
    val icons: MPRValidationBenefitsIconsDto? = null,
    val description: String = ""
)
