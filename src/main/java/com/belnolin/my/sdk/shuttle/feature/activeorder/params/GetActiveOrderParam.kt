/*
 * Wraps one order id, serialized as "order_id" and parcelable, so it can pass through JSON and
 * Android bundles.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GetActiveOrderParam(
    @SerialName("order_id")
    val orderId: Long
) : Parcelable
