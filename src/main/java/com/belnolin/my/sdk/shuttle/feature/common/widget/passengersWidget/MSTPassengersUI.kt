/*
 * Describes a passengers block as a title plus a list of passenger widgets, which serialization
 * reads and writes under the key "data".
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No check is made on the list, so an empty or duplicated passengers list is kept as given.
 */
@Parcelize
@Serializable
data class MSTPassengersUI(
    val title: MFDTextUI,
    @SerialName("data") val passengers: List<MSTPassengerWidget>,
) : MFDViewUI()
