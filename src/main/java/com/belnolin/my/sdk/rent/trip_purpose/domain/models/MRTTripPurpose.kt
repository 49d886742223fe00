/*
 * Holds a trip purpose text with its usage count, parcelable through Parcelize.
 */
package com.belnolin.my.sdk.rent.trip_purpose.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTTripPurpose(
    val tripPurpose: String,
    val numberOfUsed: Int,
) : Parcelable
