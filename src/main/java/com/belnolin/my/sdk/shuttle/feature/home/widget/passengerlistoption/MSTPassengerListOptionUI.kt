package com.belnolin.my.sdk.shuttle.feature.home.widget.passengerlistoption

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property title: column for view title text in UI view.
 */
@Serializable
@Parcelize
data class MSTPassengerListOptionUI(
    @SerialName("title") val title: MFDTextUI,
) : Parcelable
