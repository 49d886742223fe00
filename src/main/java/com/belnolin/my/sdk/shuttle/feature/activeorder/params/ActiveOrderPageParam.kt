/*
 * Holds a single order id that kotlinx.serialization writes under the key "order_id" and Parcelize
 * makes parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ActiveOrderPageParam(
    @SerialName("order_id")
    val orderId: Long
) : Parcelable
