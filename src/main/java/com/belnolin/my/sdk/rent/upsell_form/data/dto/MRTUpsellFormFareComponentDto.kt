/*
 * Serializable fare line of title, display text and value, whose nullable actionId is read from
 * and written to the JSON key action_id.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTUpsellFormFareComponentDto(
    val title: String,
    val display: String,
    val value: String,
    @SerialName("action_id") val actionId: String?
)
