/*
 * Deserialized benefit list payload: properties are required, while a missing items field becomes
 * an empty list.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitListDataDto(
    val properties: MPRBenefitListPropertiesDto,
    val items: List<MPRBenefitItemDto> = emptyList(),
)
