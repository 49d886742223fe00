/*
 * Holds a payment action's id and title, each null when missing from the input.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationPaymentActionDto(
    val id: String? = null,
    val title: String? = null,
)
