/*
 * Serializable payment entry in which type and identifier have no defaults, so decoding requires
 * both.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationPaymentDto(
    val type: String,
    val identifier: String,
    @SerialName("voucher_id")
    val voucherId: String? = null
)
