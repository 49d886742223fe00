/*
 * Decodes one benefit item as a display part and a properties part.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitItemDto(
    val display: MPRBenefitItemDisplayDto,
    val properties: MPRBenefitItemPropertiesDto,
)
