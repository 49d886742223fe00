/*
 * Serializable payment-method display data nesting a list of payment messages and one action;
 * every field defaults to null when absent.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationPaymentMethodDisplayDto(
    val icon: String? = null,
    val title: String? = null,
    val label: String? = null,
    val message: List<MRTOrderConfirmationPaymentMessageDto>? = null,
    val action: MRTOrderConfirmationPaymentActionDto? = null
)
