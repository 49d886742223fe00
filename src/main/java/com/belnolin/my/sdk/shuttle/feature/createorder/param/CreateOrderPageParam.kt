/*
 * Carries a payment id and payment method into the create-order page; it is parcelable and uses
 * the serialized keys payment_id and payment_method.
 */
package com.belnolin.my.sdk.shuttle.feature.createorder.param

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentMethod
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CreateOrderPageParam(
    @SerialName("payment_id") val paymentId: Long,
    @SerialName("payment_method") val paymentMethod: MSTPaymentMethod,
) : Parcelable
