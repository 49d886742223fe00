/*
 * Carries payment type, identifier and voucher id decoded from JSON, reading voucher_id into
 * voucherId; missing keys default to empty strings.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPRPaymentInfoDto(
    val type: String = "",
    val identifier: String = "",
    @SerialName("voucher_id") val voucherId: String = ""
)
