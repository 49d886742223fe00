/*
 * Holds a fare total decoded with kotlinx.serialization, where every field defaults to null so
 * input missing any key still decodes.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationFareTotalDto(
    val title: String?= null,
    @SerialName("strike_through_display") val strikeThroughDisplay: String?= null,
    val display: String?= null,
    val value: String? = null,
)
