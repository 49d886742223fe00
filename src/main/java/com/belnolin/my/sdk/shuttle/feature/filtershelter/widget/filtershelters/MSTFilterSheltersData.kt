/*
 * Holds the areas marked as selected for a group of filter shelters, so that the list can be
 * parcelled or serialized.
 */
package com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelters

import android.os.Parcelable

import com.belnolin.my.sdk.shuttle.domain.area.MSTArea

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTFilterSheltersData(
    val selected: List<MSTArea>
) : Parcelable
