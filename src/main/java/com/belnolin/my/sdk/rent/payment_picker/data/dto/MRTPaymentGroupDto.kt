/*
 * Decodes a titled list of cards; either key may be missing, which gives no cards.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTPaymentGroupDto(
    val title: String = "",
    val card: List<MRTPaymentCardDto> = emptyList()
)
