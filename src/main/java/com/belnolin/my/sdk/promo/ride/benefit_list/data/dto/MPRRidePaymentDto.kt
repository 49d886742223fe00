/*
 * Serializable payment type and token, with the token read from the JSON key epayment_token;
 * absent fields become empty strings.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPRRidePaymentDto(
    val type: String = "",
    @SerialName("epayment_token")
    val epaymentToken: String = "",
)
