/*
 * Holds the text shown for a service name, decoded from the JSON key service_name into an
 * MFDTextUI value, and can also travel as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.servicetype

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTServiceTypeUI(
    @SerialName("service_name") val serviceName: MFDTextUI,
) : Parcelable
