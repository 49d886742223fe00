/*
 * Holds one filter chip widget and two shelter chip widgets, for departure and arrival, as a
 * single UI value that can be parcelled and serialized with kotlinx.serialization.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterAndSort

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterChip.MSTScheduleFilterChipWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterShelterChip.MSTScheduleFilterShelterChipWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key for departure is "depart", not the property name, so encoded data must use
 * that key.
 */
@Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
@Parcelize
@Serializable
public data class MSTScheduleFilterAndSortUI(
    @SerialName("filter")
    val filter: MSTScheduleFilterChipWidget,
    @SerialName("depart")
    val departure: MSTScheduleFilterShelterChipWidget,
    @SerialName("arrival")
    val arrival: MSTScheduleFilterShelterChipWidget
) : MFDViewUI()
