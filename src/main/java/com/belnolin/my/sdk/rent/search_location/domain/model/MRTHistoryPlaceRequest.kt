/*
 * Parcelable input for place history by type, coordinate and trip id. It has no session id; the
 * repository passes that separately.
 */
package com.belnolin.my.sdk.rent.search_location.domain.model

import android.os.Parcelable

import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTHistoryPlaceRequest(
    val type: MPLPlaceType,
    val coordinate: MRTCoordinate,
    val tripId: String
) : Parcelable
