/*
 * Models one ride benefit as serializable display data plus its properties.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding needs both keys present.
 */
@Serializable
data class MPRRideBenefitItemDto(
    val display: MPRRideBenefitItemDisplayDto,
    val properties: MPRRideBenefitItemPropertiesDto,
)
