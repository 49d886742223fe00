package com.belnolin.my.sdk.shuttle.feature.home.widget.passengerlistoption

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property total: passenger total as text.
 */
@Serializable
@Parcelize
data class MSTPassengerListOptionData(
    @SerialName("total") val total: String
) : Parcelable
