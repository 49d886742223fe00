/*
 * Bundles one filter screen's service type, sort and departure time widgets with its left and
 * right buttons, serializable under snake_case keys and parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.filter

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.filter.widget.departuretime.MSTFilterDepartureTimeWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.servicetype.MSTFilterServiceTypeWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.sort.MSTFilterSortWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName pins each JSON key, so renaming a property keeps the format. All five properties are
 * non-null without defaults, so decoding fails when any key is absent.
 */
@Parcelize
@Serializable
data class MSTFilterUI(
    @SerialName("service_type")
    val serviceType: MSTFilterServiceTypeWidget,
    @SerialName("sort")
    val sort: MSTFilterSortWidget,
    @SerialName("departure_time")
    val departureTime: MSTFilterDepartureTimeWidget,
    @SerialName("left_button")
    val leftButton: MFDButtonUI,
    @SerialName("right_button")
    val rightButton: MFDButtonUI
): MFDViewUI()
