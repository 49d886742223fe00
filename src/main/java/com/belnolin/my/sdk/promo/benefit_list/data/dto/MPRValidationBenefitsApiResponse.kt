/*
 * Serializable response wrapper whose payload sits under a required data key.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRValidationBenefitsApiResponse(
    val data: MPRValidationBenefitsDataDto
)
