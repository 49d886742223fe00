/*
 * Holds the single travel-type value that a schedule page is opened with.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.params

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The same value can be written to an Android Parcel or encoded by kotlinx.serialization, where
 * its field is named travel_type.
 */
@Parcelize
@Serializable
data class SchedulePageParam(
    @SerialName("travel_type") val travelType: MSTTravelType
): Parcelable
