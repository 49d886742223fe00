/*
 * Carries overtime-fee texts and icons decoded by kotlinx.serialization, each null when absent
 * from the input.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The feeIcon property is read from the JSON key fee_icon.
 */
@Serializable
data class MRTOrderConfirmationOvertimeFeeDto(
    val icon: String? = null,
    val title: String? = null,
    val description: String? = null,
    val message: String? = null,
    val fee: String? = null,
    @SerialName("fee_icon") val feeIcon: String? = null,
)
