/*
 * Serializes a single non-null session id under the JSON key session_id.
 */
package com.belnolin.my.sdk.rent.create_order.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTCreateOrderRequestDto(
    @SerialName("session_id") val sessionId: String,
)
