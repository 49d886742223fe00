/*
 * Holds a single URL string, read from the JSON key "tnc_url" by kotlinx.serialization and
 * passable between Android components as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTServiceTypeInfoData(
    @SerialName("tnc_url")
    val tncUrl: String
) : Parcelable
