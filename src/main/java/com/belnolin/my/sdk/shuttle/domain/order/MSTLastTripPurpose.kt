/*
 * Parses the last trip purpose from JSON; numberOfUsed is private, so callers read only
 * tripPurpose, and both fields may be null.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTLastTripPurpose(
    @SerialName("number_of_used")
    private val numberOfUsed: String?,
    @SerialName("trip_purpose")
    val tripPurpose: String?,
) : Parcelable
