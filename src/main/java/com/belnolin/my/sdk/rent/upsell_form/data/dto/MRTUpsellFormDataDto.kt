/*
 * Models the decoded upsell form payload, which nests a duration object and a list of fleet
 * entries.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every JSON key is present.
 */
@Serializable
data class MRTUpsellFormDataDto(
    val label: String,
    val icon: String,
    val title: String,
    val description: String,
    val duration: MRTUpsellFormDurationDto,
    @SerialName("estimate_end_time_text")
    val estimateEndTimeText: String,
    @SerialName("session_id")
    val sessionId: String,
    val fleet: List<MRTUpsellFormFleetDto>,
)
