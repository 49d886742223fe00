/*
 * Serializable pair of session and fleet IDs, written under the keys session_id and fleet_id.
 */
package com.belnolin.my.sdk.rent.fleetlist.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTChooseFleetRequestDto(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("fleet_id")
    val fleetId: String
)
