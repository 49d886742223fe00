/*
 * Holds a phone number as a value that serializes and can be parcelled.
 */
package com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTContactCenterCardWidgetData(
    @SerialName("phone_number")
    val phoneNumber: String
) : Parcelable
