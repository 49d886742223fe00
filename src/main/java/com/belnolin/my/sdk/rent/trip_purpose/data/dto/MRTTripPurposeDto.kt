/*
 * Holds one trip purpose entry decoded from snake_case JSON; both fields are nullable strings, and
 * Parcelable lets it pass through Android bundles.
 */
package com.belnolin.my.sdk.rent.trip_purpose.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MRTTripPurposeDto(
    @SerialName("number_of_used")
    val numberOfUsed: String?,
    @SerialName("trip_purpose")
    val tripPurpose: String?
) : Parcelable
