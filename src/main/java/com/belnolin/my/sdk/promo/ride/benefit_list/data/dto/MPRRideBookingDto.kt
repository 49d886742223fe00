/*
 * Serializable ride booking holding pickup and dropoff; decoding needs both keys, since neither
 * has a default.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRRideBookingDto(
    val pickup: MPRRidePickupDto,
    val dropoff: MPRRideDropoffDto
)
