/*
 * Parcelable pickup point and time; every field defaults to zero when omitted.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRidePickup(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val time: Long = 0L
) : Parcelable
