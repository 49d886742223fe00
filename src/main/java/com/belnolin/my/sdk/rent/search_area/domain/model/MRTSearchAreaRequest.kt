/*
 * Describes an area search by place type, coordinate, keyword and trip id, and is Parcelable so
 * Android bundles can carry it.
 */
package com.belnolin.my.sdk.rent.search_area.domain.model

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTSearchAreaRequest(
    val type: MPLPlaceType, val coordinate: MRTCoordinate, val keyword: String, val tripId: String
) : Parcelable
