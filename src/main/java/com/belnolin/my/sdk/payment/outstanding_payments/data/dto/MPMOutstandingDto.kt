/*
 * Models one outstanding-payment entry for kotlinx.serialization as two nested parts, payment
 * properties and display text; every field is nullable, so JSON null values decode to null instead
 * of failing.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MPMOutstandingDto(
    val properties: Properties?,
    val display: Display?,
) {
    /**
     * The snake_case JSON keys map to camelCase properties through SerialName; balance keeps its
     * own name.
     */
    @Serializable
    data class Properties(
        @SerialName("payment_type") val paymentType: String?,
        @SerialName("payment_identifier") val paymentIdentifier: String?,
        @SerialName("voucher_id") val voucherId: String?,
        val balance: Double?,
        @SerialName("is_ewallet") val isEWallet: Boolean?,
        @SerialName("is_default") val isDefault: Boolean?,
    )
    /**
     * None of these fields has SerialName, so the JSON keys must equal the Kotlin property names.
     */
    @Serializable
    data class Display(
        val icon: String?,
        val title: String?,
        val description: String?,
        val label: String?
    )
}
