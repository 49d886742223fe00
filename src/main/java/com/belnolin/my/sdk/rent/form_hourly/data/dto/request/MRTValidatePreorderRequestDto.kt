/*
 * Serializable JSON body holding session, fleet, date, time, duration, pickup, drop-off, driver
 * notes and flight number, renaming camelCase properties to snake_case keys where annotated.
 */
package com.belnolin.my.sdk.rent.form_hourly.data.dto.request

import com.belnolin.my.sdk.place.common.data.dto.MPLDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so callers must pass them explicitly; unannotated properties
 * keep their own names as JSON keys.
 */
@Serializable
data class MRTValidatePreorderRequestDto(
    @SerialName("session_id") val sessionId: String,
    @SerialName("fleet_id") val fleetId: String,
    val date: String,
    val time: String,
    @SerialName("duration_id") val durationId: String,
    val pickup: MPLDataDto?,
    @SerialName("dropoff") val dropOff: MPLDataDto?,
    @SerialName("driver_notes") val driverNotes: String,
    @SerialName("flight_number") val flightNumber: String?,
)
