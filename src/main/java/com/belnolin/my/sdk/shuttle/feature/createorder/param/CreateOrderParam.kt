/*
 * Holds a payment id and payment method as the input for creating an order.
 */
package com.belnolin.my.sdk.shuttle.feature.createorder.param

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentMethod
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * It can be passed between Android components as a Parcelable, and it serializes to JSON under the
 * snake_case keys payment_id and payment_method.
 */
@Parcelize
@Serializable
data class CreateOrderParam(
    @SerialName("payment_id")
    val paymentId: Long,

    @SerialName("payment_method")
    val paymentMethod: MSTPaymentMethod
) : Parcelable
