/*
 * Holds the seat snapshot for an order, read from the JSON keys pax_count, seat_avail and
 * seat_assigned, and passed between Android components as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class MSTInitialSeat(
    @SerialName("pax_count")
    val paxCount: Int,
    @SerialName("seat_avail")
    val seatAvailable: List<MSTSeatAvail>,
    @SerialName("seat_assigned")
    val seatAssigned: List<MSTSeatAssigned>,
) : Parcelable
