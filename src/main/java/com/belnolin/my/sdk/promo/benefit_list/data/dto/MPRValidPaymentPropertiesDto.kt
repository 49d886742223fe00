/*
 * Holds one payment option's properties as decoded from snake_case JSON keys, with flags for
 * default and enabled status plus type, identifier, voucher and level strings.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to false or an empty string instead of
 * failing deserialization.
 */
@Serializable
data class MPRValidPaymentPropertiesDto(
    @SerialName("is_default")
    val isDefault: Boolean = false,
    @SerialName("is_enabled")
    val isEnabled: Boolean = false,
    @SerialName("payment_type")
    val paymentType: String = "",
    @SerialName("payment_identifier")
    val paymentIdentifier: String = "",
    @SerialName("voucher_id")
    val voucherId: String = "",
    @SerialName("payment_level")
    val paymentLevel: String = ""
)
