/*
 * Carries one trip-purpose history entry as plain text, serialized under the key
 * trip_purpose_history_item and parcelable so it can be passed between Android components.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.inputTripPurpose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class MSTTripPurposeHistoryData(
    @SerialName("trip_purpose_history_item")
    val tripPurposeHistoryItem: String
) : Parcelable
