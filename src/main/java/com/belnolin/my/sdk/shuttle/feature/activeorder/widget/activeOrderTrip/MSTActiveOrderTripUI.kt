/*
 * Holds the parts of one active-order trip entry, an icon, time, date and title texts and a map
 * button, as a value that can be decoded from JSON and passed as an Android Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderTrip

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All five properties lack defaults, so each must appear in the JSON under its SerialName key, for
 * example "map_button" for mapButton.
 */
@Serializable
@Parcelize
data class MSTActiveOrderTripUI(
    @SerialName("icon")
    val icon: MFDImageUI,
    @SerialName("time")
    val time: MFDTextUI,
    @SerialName("date")
    val date: MFDTextUI,
    @SerialName("title")
    val title: MFDTextUI,
    @SerialName("map_button")
    val mapButton: MFDButtonUI,
) : MFDViewUI()
