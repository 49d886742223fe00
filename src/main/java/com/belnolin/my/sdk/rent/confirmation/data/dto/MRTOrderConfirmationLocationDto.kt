/*
 * Serializable location details whose fields are all optional and decode to null when absent.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flight number is read from and written to the serialized key flight_number.
 */
@Serializable
data class MRTOrderConfirmationLocationDto(
    val icon: String? = null,
    val title: String? = null,
    val description: String? = null,
    val message: String? = null,
    val label: String? = null,
    @SerialName("flight_number") val flightNumber: String? = null
)
