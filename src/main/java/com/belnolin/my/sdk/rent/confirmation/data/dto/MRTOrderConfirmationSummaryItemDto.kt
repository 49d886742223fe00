package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

/**
 * One line of the order summary (date, duration or area). Every field defaults to null.
 */
@Serializable
data class MRTOrderConfirmationSummaryItemDto(
    val icon: String? = null,
    val title: String? = null,
    val description: String? = null,
    val label: String? = null,
)
