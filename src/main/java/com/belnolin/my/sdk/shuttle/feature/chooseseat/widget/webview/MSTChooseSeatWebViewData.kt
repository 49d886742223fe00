/*
 * Carries the seat-selection web view's URL, initial seat value and count of available seats.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTChooseSeatWebViewData(
    val url: String,
    @SerialName(value = "get_initial_seat")
    val getInitialSeat: String,
    @SerialName(value = "total_seat_available")
    val totalSeatAvailable: Int
) : Parcelable
