/*
 * Serializable visible content of a payment card.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when any of these keys is absent.
 */
@Serializable
data class MRTPaymentCardDisplayDto(
    val icon: String = "",
    val title: String = "",
    val label: String = "",
    val message: List<MRTPaymentMessageDto> = emptyList(),
    val action: MRTPaymentActionDto? = null,
)
