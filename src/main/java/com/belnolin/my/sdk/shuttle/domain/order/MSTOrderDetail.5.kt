package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize and Serializable both carry the private id, since it is a primary-constructor
 * property.
 */
@Parcelize
@Serializable
class MSTOrderDetail(private val id: Long) : Parcelable {

    /**
     * JSON keys are the property names except the three snake_case keys mapped by SerialName;
     * renaming an unmapped property changes its key.
     */
    @Parcelize
    @Serializable
    data class MSTOrderPassenger(
        val id: Long,
        val name: String,
        @SerialName("order_item_id") val orderItemId: Long,
        val passenger: Int,
        val salutation: String,
        @SerialName("vessel_seat") val vesselSeat: Int,
        @SerialName("actual_price") val actualPrice: Double,
        @SerialName("outstanding_price") val outstandingPrice: Double
    ) : Parcelable
}
