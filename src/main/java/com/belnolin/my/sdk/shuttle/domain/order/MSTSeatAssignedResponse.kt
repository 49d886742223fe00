package com.belnolin.my.sdk.shuttle.domain.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The seats the seat map hands back for the passengers; missing and null entries are allowed.
 */
@Serializable
data class MSTSeatAssignedResponse(
    @SerialName("seat_assigned")
    val seatAssigned: List<MSTSeatAssigned?>? = null,
)
