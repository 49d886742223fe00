/*
 * Carries a session identifier under the JSON key session_id; with no default value, decoding
 * fails when the key is absent.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTValidateCreateOrderPropertiesDto(
    @SerialName("session_id")
    val sessionId: String,
)
