/*
 * Serializable request carrying a session id and a duration id, both required, written under
 * snake_case serialized keys.
 */
package com.belnolin.my.sdk.rent.form_hourly.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTUpdateDurationRequestDto(
    @SerialName("session_id") val sessionId: String,
    @SerialName("duration_id") val durationId: String,
)
