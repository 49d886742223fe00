/*
 * Decodes the required session_id string of the pickup-time update response.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTUpdatePickupTimeDataDto(
    @SerialName("session_id")
    val sessionId: String,
)
