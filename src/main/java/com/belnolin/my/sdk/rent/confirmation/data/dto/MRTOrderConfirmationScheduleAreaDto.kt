/*
 * Decoded schedule area of an order confirmation: header texts, an optional collapsable caption
 * and a list of item rows.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the payload still decode; two fields read
 * snake_case keys.
 */
@Serializable
data class MRTOrderConfirmationScheduleAreaDto(
    val icon: String? = null,
    val title: String? = null,
    @SerialName("right_text") val rightText: String? = null,
    @SerialName("collapsable_caption") val collapsableCaption: MRTOrderConfirmationCollapsableCaptionDto? = null,
    val items: List<MRTOrderConfirmationScheduleAreaItemDto>? = null
)
