/*
 * Serializable pair of optional icon-title entries for passenger and luggage, both defaulting to
 * null.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationCapacityDto(
    val passenger: MRTOrderConfirmationIconTitleDto? = null,
    val luggage: MRTOrderConfirmationIconTitleDto? = null,
)
