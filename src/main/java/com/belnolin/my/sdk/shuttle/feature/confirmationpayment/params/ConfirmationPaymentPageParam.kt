/*
 * Holds a group ID, an order ID and an optional payment ID as one value that can go in an Android
 * Parcel or as JSON.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * paymentId has no default, so callers must pass it, even when it is null.
 */
@Parcelize
@Serializable
data class ConfirmationPaymentPageParam(
    @SerialName(value = "group_order") val groupId: Long,
    @SerialName(value = "order_id") val orderId: Long,
    @SerialName(value = "payment_id") val paymentId: Long?,
) : Parcelable
