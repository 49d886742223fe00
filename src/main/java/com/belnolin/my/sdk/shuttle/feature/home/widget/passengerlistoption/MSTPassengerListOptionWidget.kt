package com.belnolin.my.sdk.shuttle.feature.home.widget.passengerlistoption

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property ui: view settings of the option.
 * @property data: data of the option.
 */
@Serializable
@Parcelize
data class MSTPassengerListOptionWidget(
    @SerialName("data") val data: MSTPassengerListOptionData,
    @SerialName("ui") val ui: MSTPassengerListOptionUI
) : Parcelable
