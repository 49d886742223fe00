/*
 * Serializable fare total with title, display text and a Long value; a missing
 * strike_through_display key decodes as null.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTUpsellFormFareFareTotalDto(
    val title: String,
    @SerialName("strike_through_display")
    val strikeThroughDisplay: String? = null,
    val display: String,
    val value: Long
)
