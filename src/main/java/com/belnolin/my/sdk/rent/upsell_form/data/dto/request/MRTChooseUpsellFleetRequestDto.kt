/*
 * Request body that pairs a session with a chosen fleet and duration, serialized under snake_case
 * JSON keys.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTChooseUpsellFleetRequestDto(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("fleet_id")
    val fleetId: String,
    @SerialName("duration_id")
    val durationId: String,
)
