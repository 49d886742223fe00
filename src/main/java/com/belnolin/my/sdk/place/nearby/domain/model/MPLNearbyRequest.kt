/*
 * Describes a nearby search by place type, centre coordinate and optional trip id, and is
 * parcelable so it can pass between Android components.
 */
package com.belnolin.my.sdk.place.nearby.domain.model

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPLNearbyRequest(
    val type: MPLPlaceType,
    val coordinate: MPLCoordinate,
    val tripId: String? = null
) : Parcelable
