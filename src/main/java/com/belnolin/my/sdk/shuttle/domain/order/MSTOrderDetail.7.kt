package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parsed from JSON and also Parcelable for passing between Android components.
 */
@Serializable
@Parcelize
data class MSTOrderDetail(
    val id: Long,
    val service: MSTOrderService,
) : Parcelable {
    @Serializable
    @Parcelize
    data class MSTOrderService(
        val id: String,
        val type: String,
        val name: String,
    ) : Parcelable

    @Serializable
    @Parcelize
    data class MSTOrderRefundDetail(
        @SerialName("account_name") val accountName: String,
        @SerialName("account_number") val accountNumber: String,
        val amount: Double,
        @SerialName("bank_name") val bankName: String,
        val charge: Double,
        @SerialName("completed_at") val completeAt: String,
        val reason: String,
        val total: Double,
    ) : Parcelable
}
