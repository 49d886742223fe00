/*
 * Payment type, identifier and voucher id, each defaulting to an empty string.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

data class MPRPaymentInfo(
    val type: String = "",
    val identifier: String = "",
    val voucherId: String = "",
)
