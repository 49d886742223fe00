/*
 * Converts a nearby-landmark DTO, which may be null, into the domain MPLData. Names and subplaces
 * are read in the language from the MFD config, and the origin coordinate is passed on to the
 * subplace mapping.
 */
package com.belnolin.my.sdk.place.nearby.data.mapper

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.utils.extension.orTrue
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common_legacy.data.mapper.toModel
import com.belnolin.my.sdk.place.nearby.data.dto.MPLNearbyLandmarkDto

/**
 * A null receiver still yields an MPLData. Strings and lists become empty, the coordinate becomes
 * 0.0, 0.0, restricted goes through orTrue, and the favorite location is null.
 */
fun MPLNearbyLandmarkDto?.toModel(originCoordinate: MPLCoordinate): MPLData {
    // Read once, so that getName and getSubplaces share one language.
    val configLanguage = MFD.takeConfig().language
    // A missing id becomes an empty string.
    return MPLData(
        this?.landmark?.properties?.id?.toString().orEmpty(),
        "",
        this?.getName(configLanguage).orEmpty(),
        this?.getCoordinate() ?: MPLCoordinate(0.0, 0.0),
        this?.getAddress().orEmpty(),
        this?.landmark?.properties?.type.orEmpty(),
        this?.landmark?.properties?.restricted.orTrue(),
        "",
        this?.getSubplaces(configLanguage, originCoordinate).orEmpty(),
        null,
        this?.getPolygon().orEmpty(),
        this?.landmark?.favoriteLocation?.toModel()
    )
}
