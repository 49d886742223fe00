/*
 * Holds passenger and luggage icon-text entries; a missing key decodes as null.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTFleetCapacityDto(
    val passenger: MRTUpsellFormIconTextDto? = null,
    val luggage: MRTUpsellFormIconTextDto? = null
)
