/*
 * Holds an active order's identifiers, category and product type, readable from JSON under
 * snake_case keys and passable between Android components as a Parcelable.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDActiveOrderCardData(
    @SerialName("category") val category: String,
    @SerialName("id") val orderId: Long,
    @SerialName("order_booking_id") val orderBookingId: String,
    @SerialName("product_type") val productType: String,
) : Parcelable
