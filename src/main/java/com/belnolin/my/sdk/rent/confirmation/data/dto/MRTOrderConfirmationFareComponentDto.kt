/*
 * Models one fare line item; every field is an optional string that defaults to null when absent.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only strikeThroughDisplay is renamed, reading the JSON key strike_through_display.
 */
@Serializable
data class MRTOrderConfirmationFareComponentDto(
    val id: String? = null,
    val title: String? = null,
    @SerialName("strike_through_display")
    val strikeThroughDisplay: String? = null,
    val icon: String? = null,
    val display: String? = null,
    val value: String? = null
)
