/*
 * Holds a pending order that is decoded from JSON and can be passed between Android components as
 * a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The groupId property is read from the order_transaction_id key, while id keeps its own name as
 * its key.
 */
@Parcelize
@Serializable
data class MSTPendingOrder(
    @SerialName("booking_id")
    val bookingId: String,

    val id: Long,

    @SerialName("order_transaction_id")
    val groupId: Long,

    @SerialName("payment_id")
    val paymentId: Long
) : Parcelable
