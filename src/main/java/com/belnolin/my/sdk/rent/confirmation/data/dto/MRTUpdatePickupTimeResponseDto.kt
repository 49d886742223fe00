package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

/**
 * Response body for a pickup time update.
 *
 * @property data Wrapper object containing the pickup time data.
 */
@Serializable
data class MRTUpdatePickupTimeResponseDto(
    val data: MRTUpdatePickupTimeDataDto
)
