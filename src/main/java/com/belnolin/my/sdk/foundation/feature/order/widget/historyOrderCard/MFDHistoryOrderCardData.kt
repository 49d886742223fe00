/*
 * Holds one history order card's category, numeric order id, booking id and product type, readable
 * from JSON and passable between Android components as a Parcelable.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "id" fills orderId; no field has a default, so decoding fails when any of the four keys
 * is missing.
 */
@Parcelize
@Serializable
data class MFDHistoryOrderCardData(
    @SerialName("category")
    val category: String,
    @SerialName("id")
    val orderId: Long,
    @SerialName("order_booking_id")
    val orderBookingId: String,
    @SerialName("product_type")
    val productType: String
) : Parcelable
