/*
 * Holds a recharge payment request as five Strings, each serialized under its snake_case
 * SerialName key.
 */
package com.belnolin.my.sdk.payment.recharge.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs every key.
 */
@Serializable
data class MPMRechargeRequestDto(
    @SerialName("product_type")
    val productType: String,
    @SerialName("order_id")
    val orderId: String,
    @SerialName("payment_method")
    val paymentMethod: String,
    @SerialName("payment_identifier")
    val paymentIdentifier: String,
    @SerialName("voucher_id")
    val voucherId: String,
)
