/*
 * Holds a nearby reply: a radius and a nullable list of possibly null landmarks.
 */
package com.belnolin.my.sdk.place.nearby.data.dto.response

import com.belnolin.my.sdk.place.nearby.data.dto.MPLNearbyLandmarkDto
import kotlinx.serialization.Serializable

@Serializable
data class MPLNearbyResponse(
    val radius: Double?,
    var data: List<MPLNearbyLandmarkDto?>?
)
