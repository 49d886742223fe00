/*
 * Serializable pickup coordinates plus a time value; each absent field decodes as zero.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRRidePickupDto(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val time: Long = 0L,
)
