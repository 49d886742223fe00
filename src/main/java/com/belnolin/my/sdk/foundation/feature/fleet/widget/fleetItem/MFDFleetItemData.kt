/*
 * Holds one URL string for a fleet item, marked parcelable and serializable.
 */
package com.belnolin.my.sdk.foundation.feature.fleet.widget.fleetItem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDFleetItemData(
    val url: String
)  : Parcelable
