package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A seat that can still be chosen on the seat map, with its price.
 */
@Parcelize
@Serializable
data class MSTSeatAvail(
    @SerialName("seat_number")
    val seatNumber: Int,
    val price: Double,
) : Parcelable
