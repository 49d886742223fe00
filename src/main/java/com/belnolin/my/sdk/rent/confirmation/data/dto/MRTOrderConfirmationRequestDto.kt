/*
 * Serializable request body for confirming an order, keyed by session_id.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sessionId is required; the other three fields default to null.
 */
@Serializable
internal data class MRTOrderConfirmationRequestDto(
    @SerialName("session_id") val sessionId: String,
    val payment: MRTOrderConfirmationPaymentDto? = null,
    val time: String? = null,
    @SerialName("promotion_parameters") val promotionParameters: List<MRTOrderConfirmationPromotionParameterDto>? = null
)
