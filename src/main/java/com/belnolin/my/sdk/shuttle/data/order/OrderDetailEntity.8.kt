package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops shrinking from renaming these fields, which Parcelize and the serializer rely on.
 * Every field is nullable, so a JSON null decodes without error.
 */
@Keep
@Serializable
@Parcelize
data class OrderDetailEntity(
 val id: Long?,
 @SerialName("order_transaction_id")
 val orderTransactionId: Long?,
 @SerialName("expired_at")
 val expiredAt: String?,
 val status: String?

) : Parcelable {

    /**
     * Nested, not inner, so it holds no reference to OrderDetailEntity and serializes
     * independently.
     */
    @Keep
    @Serializable
    @Parcelize
    data class OrderPaymentEntity(
        val identifier: String?,
        @SerialName("payment_method")
        val paymentMethod: String?,
        val amount: Double?,
        @SerialName("expired_at")
        val expiredAt: String?,
        val id: Long?,
        @SerialName("order_transaction_id")
        val orderTransactionId: Long?,
        @SerialName("payment_at")
        val paymentAt: String?,
        val status: String?,
        @SerialName("payment_display_name")
        val paymentDisplayName: String?,
        @SerialName("payment_method_icon")
        val paymentMethodIcon: String?
    ) : Parcelable


}
