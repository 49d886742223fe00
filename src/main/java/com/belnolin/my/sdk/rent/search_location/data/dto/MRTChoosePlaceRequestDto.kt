/*
 * Serializable request body that sends a session id under the key session_id, together with a type
 * string and the chosen place data.
 */
package com.belnolin.my.sdk.rent.search_location.data.dto

import com.belnolin.my.sdk.place.common.data.dto.MPLDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTChoosePlaceRequestDto(
    @SerialName("session_id")
    val sessionId: String,
    val type: String,
    val place: MPLDataDto,
)
