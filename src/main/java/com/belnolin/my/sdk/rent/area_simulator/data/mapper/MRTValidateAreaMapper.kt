/*
 * Builds the validation request body from a place. The session id and the place go into the
 * request, and the place's coordinate, polygon entries, areas and subplaces are each mapped to
 * their own transfer objects. Each subplace carries a selected flag that compares its id with the
 * place's selected subplace.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.mapper

import com.belnolin.my.sdk.place.common.domain.model.MPLArea
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTValidateCoordinateDto
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTValidateGoldenbirdAreaDto
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTValidatePlaceDto
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTValidateSimulatorAreaRequest
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTValidateSubplaceDto

/**
 * Used by the repository's validate call; the session id is passed through unchanged next to the
 * mapped place.
 */
internal fun MPLData.toValidateSimulatorAreaRequest(
    sessionId: String,
): MRTValidateSimulatorAreaRequest {
    return MRTValidateSimulatorAreaRequest(
        sessionId = sessionId,
        place = toValidatePlaceDto(),
    )
}

fun MPLData.toValidatePlaceDto(): MRTValidatePlaceDto {
    val coordinate = takeCoordinate()

    return MRTValidatePlaceDto(
        id = id,
        name = takeOriginalName(),
        address = takeAddress(),
        coordinate = coordinate.toDto(),
        externalId = externalId,
        placeCategory = takePlaceCategory(),
        polygon = polygon.map { it.toDto() },
        goldenbirdAreas = takeGoldenbirdAreas().map { it.toDto() },
        subplaces = takeSubplaces().map { subplace ->
            subplace.toDto(isSelected = takeSelectedSubplace()?.id == subplace.id)
        },
    )
}

fun MPLCoordinate.toDto(): MRTValidateCoordinateDto {
    return MRTValidateCoordinateDto(
        latitude = latitude,
        longitude = longitude,
    )
}

fun MPLArea.toDto(): MRTValidateGoldenbirdAreaDto {
    return MRTValidateGoldenbirdAreaDto(
        id = id,
        name = name,
        zoneCode = zoneCode,
        zoneNumber = zoneNumber,
        cityCode = cityCode,
        cityName = cityName,
    )
}

/**
 * The selected flag is decided by the caller; this mapper only copies fields and converts the
 * coordinate.
 */
fun MPLSubplace.toDto(isSelected: Boolean): MRTValidateSubplaceDto {
    return MRTValidateSubplaceDto(
        id = id,
        label = label,
        name = name,
        coordinate = coordinate.toDto(),
        selected = isSelected,
    )
}
