/*
 * Holds a single order identifier, serialized under the JSON key "order_id" and parcelable so it
 * can be passed between Android components.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.priceDetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTPriceDetailData(
    @SerialName("order_id") val orderId: Long
) : Parcelable
