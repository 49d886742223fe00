package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for updating a scheduled pickup time in the MRT flow.
 *
 * @property sessionId Session identifier.
 * @property date Pickup date.
 * @property time Pickup time.
 */
@Serializable
data class MRTUpdatePickupTimeRequestDto(
    @SerialName("session_id")
    val sessionId: String,
    val date: String,
    val time: String
)
