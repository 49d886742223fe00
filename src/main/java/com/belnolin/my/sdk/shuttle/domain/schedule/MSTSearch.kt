/*
 * Holds the criteria of a shuttle trip search as one mutable value that kotlinx.serialization
 * reads and writes under snake_case keys, and that Android can pass between components as a
 * Parcelable.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize builds the parcel from the constructor properties, so MSTArea and MSTConfigServices
 * must be types it can parcel. Because arrivalDate and serviceType default to null, JSON may leave
 * those keys out.
 */
@Parcelize
@Serializable
data class MSTSearch(
    @SerialName("departure_date")
    var departureDate: String,
    @SerialName("departure_area")
    var departureArea: MSTArea,
    @SerialName("arrival_date")
    var arrivalDate: String? = null,
    @SerialName("arrival_area")
    var arrivalArea: MSTArea,
    @SerialName("total_passenger")
    var totalPassenger: Int,
    @SerialName("service_type_id")
    var serviceType: MSTConfigServices? = null,
    @SerialName("is_round_trip")
    var isRoundTrip: Boolean,
) : Parcelable
