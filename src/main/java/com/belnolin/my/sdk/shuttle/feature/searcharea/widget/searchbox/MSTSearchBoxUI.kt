/*
 * Describes a search box made of departure and arrival form fields plus a switch image,
 * serializable as JSON and parcelable for passing between Android components.
 */
package com.belnolin.my.sdk.shuttle.feature.searcharea.widget.searchbox

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keys fix the JSON field names, so properties can be renamed without changing the
 * payload, but editing a key breaks existing data.
 */
@Parcelize
@Serializable
data class MSTSearchBoxUI(
    @SerialName("departure")
    val departure: MFDFormFieldWidget,
    @SerialName("arrival")
    val arrival: MFDFormFieldWidget,
    @SerialName("switch")
    val switch: MFDImageUI,
) : MFDViewUI()
