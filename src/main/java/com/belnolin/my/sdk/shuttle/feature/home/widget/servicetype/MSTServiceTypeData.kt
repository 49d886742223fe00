/*
 * Carries one service type string, decoded from the JSON key service_type, which can also be
 * passed between Android components as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.servicetype

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTServiceTypeData(
    @SerialName("service_type") val serviceType: String
) : Parcelable
