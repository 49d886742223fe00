/*
 * Carries one seat id, read from the JSON key "id" and made Parcelable so it can be passed through
 * Android Bundles.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.chooseseat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTChooseSeatData(
    @SerialName("id")
    val id: String
) : Parcelable
