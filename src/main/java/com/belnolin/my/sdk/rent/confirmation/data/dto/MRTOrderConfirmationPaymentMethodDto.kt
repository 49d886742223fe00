/*
 * Pairs a payment method's properties and display data for kotlinx.serialization; each part stays
 * null when absent.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationPaymentMethodDto(
    val properties: MRTOrderConfirmationPaymentMethodPropertiesDto? = null,
    val display: MRTOrderConfirmationPaymentMethodDisplayDto? = null,
)
