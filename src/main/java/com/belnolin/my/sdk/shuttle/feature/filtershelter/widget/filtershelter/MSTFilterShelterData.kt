/*
 * Pairs an area with a selected flag, so it can be passed in Android bundles via Parcelize and
 * encoded with kotlinx serialization.
 */
package com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelter

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTFilterShelterData(
    val area: MSTArea,
    val selected: Boolean
): Parcelable
