/*
 * Holds an active order's id, customer and travel type, both as an Android Parcelable and as
 * kotlinx JSON under the keys order_id, customer and travel_type.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderReschedule

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both annotations need the customer and travel type types to be parcelable and serializable as
 * well.
 */
@Parcelize
@Serializable
data class MSTActiveOrderRescheduleData(
    @SerialName("order_id")
    val orderId: Long,
    @SerialName("customer")
    val customer: MSTOrderDetail.MSTOrderCustomer,
    @SerialName("travel_type")
    val travelType: MSTTravelType
) : Parcelable
