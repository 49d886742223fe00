/*
 * Serializable latitude and longitude pair, encoded under the keys lat and lng.
 */
package com.belnolin.my.sdk.place.common_legacy.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPLCoordinateLegacyDto(
    val lat: Double,
    val lng: Double,
)
