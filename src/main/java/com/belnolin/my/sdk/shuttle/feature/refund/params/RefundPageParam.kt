/*
 * Holds an order id, serialized under the JSON key order_id and parcelable for Android Bundles.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class RefundPageParam(
    @SerialName("order_id")
    val orderId: Long,
) : Parcelable
