/*
 * Pairs a fare's total with its list of line items; both default to null when omitted.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationFareDto(
    val total: MRTOrderConfirmationFareTotalDto? = null,
    val component: List<MRTOrderConfirmationFareComponentDto>? = null
)
