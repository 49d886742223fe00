/*
 * Pairs a card's properties with its display content; neither field has a default, so decoding
 * needs both keys.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTPaymentCardDto(
    val properties: MRTPaymentCardPropertiesDto,
    val display: MRTPaymentCardDisplayDto,
)
