/*
 * Serializable payment details whose icon, title and fare all default to null, so any of them may
 * be missing from the input.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationPaymentDetailsDto(
    val icon: String? = null,
    val title: String? = null,
    val fare: MRTOrderConfirmationFareDto? = null
)
