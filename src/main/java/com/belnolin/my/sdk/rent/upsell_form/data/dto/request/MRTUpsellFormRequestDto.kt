/*
 * Request body that pairs a session with a duration, with no fleet field, serialized under
 * snake_case JSON keys.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTUpsellFormRequestDto(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("duration_id")
    val durationId: String,
)
