/*
 * Carries a payment method's flags and identifiers for kotlinx.serialization; every field is
 * nullable and defaults to null when its key is missing.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each snake_case key, such as payment_type, maps to its camelCase property; absent Boolean flags
 * stay null, not false.
 */
@Serializable
data class MRTOrderConfirmationPaymentMethodPropertiesDto(
    @SerialName("is_default") val isDefault: Boolean? = null,
    @SerialName("is_enabled") val isEnabled: Boolean? = null,
    @SerialName("payment_type") val paymentType: String? = null,
    @SerialName("payment_identifier") val paymentIdentifier: String? = null,
    @SerialName("voucher_id") val voucherId: String? = null,
    @SerialName("payment_level") val paymentLevel: String? = null,
)
