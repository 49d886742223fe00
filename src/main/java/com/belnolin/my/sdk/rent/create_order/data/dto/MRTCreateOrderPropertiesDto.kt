/*
 * Carries a created order's numeric id, booking id and product type from snake_case JSON keys;
 * each may be null.
 */
package com.belnolin.my.sdk.rent.create_order.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTCreateOrderPropertiesDto(
    @SerialName("order_id")
    val orderId: Long?,

    @SerialName("order_booking_id")
    val orderBookingId: String?,

    @SerialName("product_type")
    val productType: String?,
)
