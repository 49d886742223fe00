/*
 * Holds a data part and a UI part under the JSON keys "data" and "ui", readable through
 * kotlinx.serialization and passable between Android components as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the parcel code, so both property types must themselves be parcelable or
 * serializable through Parcelize for this to compile.
 */
@Parcelize
@Serializable
data class MSTChooseSeatWebViewWidget(
    @SerialName("data")
    val data: MSTChooseSeatWebViewData,
    @SerialName("ui")
    val ui: MSTChooseSeatWebViewUI
) : Parcelable
