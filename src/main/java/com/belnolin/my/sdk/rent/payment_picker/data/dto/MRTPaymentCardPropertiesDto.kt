/*
 * Carries one card's properties as JSON, mapping snake_case keys such as is_default onto Kotlin
 * properties through kotlinx.serialization.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes its default, so an absent card is enabled, not default, at "personal" level.
 */
@Serializable
data class MRTPaymentCardPropertiesDto(
    @SerialName("is_default")
    val isDefault: Boolean = false,

    @SerialName("is_enabled")
    val isEnabled: Boolean = true,

    @SerialName("payment_type")
    val paymentType: String = "",

    @SerialName("payment_identifier")
    val paymentIdentifier: String = "",

    @SerialName("voucher_id")
    val voucherId: String = "",

    @SerialName("payment_level")
    val paymentLevel: String = "personal"
)
