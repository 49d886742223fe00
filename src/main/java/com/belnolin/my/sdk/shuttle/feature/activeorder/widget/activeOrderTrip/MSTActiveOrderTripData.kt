/*
 * Carries a trip's map URL, serialized under the name map_url and parcelable for passing between
 * Android components.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderTrip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTActiveOrderTripData internal constructor(
    @SerialName("map_url") val mapUrl: String
) : Parcelable
