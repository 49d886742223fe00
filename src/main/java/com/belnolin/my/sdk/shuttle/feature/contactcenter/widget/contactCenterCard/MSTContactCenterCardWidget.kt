/*
 * Bundles the card's UI and data parts into one value that serializes with kotlinx.serialization
 * and can be passed as an Android Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTContactCenterCardWidget(
    val ui: MSTContactCenterCardWidgetUI,
    val data: MSTContactCenterCardWidgetData
) : Parcelable
