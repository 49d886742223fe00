/*
 * Serializable response wrapper whose single data field holds the confirmation payload.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class MRTOrderConfirmationResponseDto(
    val data: MRTOrderConfirmationDataDto
)
