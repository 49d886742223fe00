/*
 * Decodes a benefit item's eligibility and applied flags together with its detail object.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitItemPropertiesDto(
    @SerialName("is_eligible_to_use")
    val isEligibleToUse: Boolean = false,
    @SerialName("is_applied")
    val isApplied: Boolean = false,
    val detail: MPRBenefitDetailDto,
)
