/*
 * Serializable payload that pairs a required session identifier with nullable driver notes and
 * trip purpose, using snake_case JSON keys.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MRTValidateCreateOrderRequestDto(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("driver_notes")
    val driverNotes: String?,
    @SerialName("trip_purpose")
    val tripPurpose: String?,
)
