/*
 * Serializable payment message of three optional strings, each defaulting to null when absent.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationPaymentMessageDto(
    val icon: String? = null,
    val title: String? = null,
    val type: String? = null
)
