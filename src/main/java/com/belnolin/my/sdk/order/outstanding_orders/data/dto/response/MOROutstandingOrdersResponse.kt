/*
 * Holds the outstanding orders read from the JSON "data" field, where both the list and each entry
 * may be null.
 */
package com.belnolin.my.sdk.order.outstanding_orders.data.dto.response

import com.belnolin.my.sdk.order.outstanding_orders.data.dto.MOROutstandingOrderDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MOROutstandingOrdersResponse(
    @SerialName("data")
    val orders: List<MOROutstandingOrderDto?>?
)
