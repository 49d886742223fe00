/*
 * Parcelable input for a keyword search near a coordinate, scoped by place type and trip id. The
 * repository passes it along unconverted, with the session id beside it.
 */
package com.belnolin.my.sdk.rent.search_location.domain.model

import android.os.Parcelable

import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTSearchLocationRequest(
    val type: MPLPlaceType,
    val coordinate: MRTCoordinate,
    val keyword: String,
    val tripId: String
) : Parcelable
