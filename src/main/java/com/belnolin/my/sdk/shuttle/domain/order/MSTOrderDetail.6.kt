package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class MSTOrderDetail(
    val id: Long,
    val expiredAt: String,
    val payment: MSTOrderPayment,
    val status: MSTOrderState,
    val statusDisplay: String
) : Parcelable {

    @Parcelize
    @Serializable
    data class MSTOrderPayment(
        val id: Long,
        val identifier: String,
        @SerialName("payment_method")
        val paymentMethod: String,
        val amount: Double,
        @SerialName("expired_at")
        val expiredAt: String,
        @SerialName("order_transaction_id")
        val orderTransactionId: Long,
        @SerialName("payment_at")
        val paymentAt: String,
        val status: MSTPaymentState,
        @SerialName("status_display")
        val statusDisplay: String,
        @SerialName("display_name")
        val displayName: String,
        val icon: String
    ) : Parcelable
}
