/*
 * Parcelable fleet choice; carId alone is nullable, and isSelected defaults to true, not false.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideSelectedFleet(
    val serviceTypeId: Int = 0,
    val carType: String = "",
    val carId: String? = null,
    val isSelected: Boolean = true
) : Parcelable
