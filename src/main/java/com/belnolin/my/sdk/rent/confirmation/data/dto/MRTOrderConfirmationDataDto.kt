/*
 * Pairs confirmation display and properties; neither has a default, so decoding fails if either
 * key is missing.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class MRTOrderConfirmationDataDto(
    val display: MRTOrderConfirmationDisplayDto,
    val properties: MRTOrderConfirmationPropertiesDto
)
