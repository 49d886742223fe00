/*
 * Holds the list of benefit items; if the items key is absent it decodes as an empty list rather
 * than failing.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRRideBenefitListDataDto(
    val items: List<MPRRideBenefitItemDto> = emptyList(),
)
