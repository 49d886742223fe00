/*
 * Request body pairing a session identifier, sent as session_id, with the place to validate.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTValidateSimulatorAreaRequest(
    @SerialName("session_id")
    val sessionId: String,
    val place: MRTValidatePlaceDto,
)
