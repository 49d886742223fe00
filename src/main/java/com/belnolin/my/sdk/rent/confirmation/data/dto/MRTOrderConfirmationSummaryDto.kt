/*
 * Decodes an order confirmation summary with title and notes strings plus nested date, duration
 * and area items.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null when its key is missing.
 */
@Serializable
data class MRTOrderConfirmationSummaryDto(
	@SerialName("title") val title: String? = null,
	@SerialName("date") val date: MRTOrderConfirmationSummaryItemDto? = null,
	@SerialName("duration") val duration: MRTOrderConfirmationSummaryItemDto? = null,
	@SerialName("area") val area: MRTOrderConfirmationSummaryItemDto? = null,
	@SerialName("notes") val notes: String? = null
)
