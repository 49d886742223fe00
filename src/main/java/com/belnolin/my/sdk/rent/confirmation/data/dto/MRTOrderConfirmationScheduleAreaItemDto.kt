/*
 * One row of a schedule area's items list.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so absent keys decode; rightText reads the right_text key.
 */
@Serializable
data class MRTOrderConfirmationScheduleAreaItemDto(
    val title: String? = null,
    val icon: String? = null,
    @SerialName("right_text") val rightText: String? = null
)
