/*
 * Carries a receipt's order identifier, serialized under the name order_id and parcelable for
 * passing between Android components.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.receiptWidget

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTReceiptData(
    @SerialName("order_id")
    val orderId: Long,
) : Parcelable
